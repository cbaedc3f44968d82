/** Stand-in for the SDK line chart plot: its style, outline and grids. */
package com.zalberio.midev.mapping.layers.linechart;

import com.zalberio.midev.style.IStyle;
import java.io.Serializable;

public class ChartPlot implements Serializable {
    private IStyle m_plotStyle;
    private boolean m_outlineVisible;
    private Grid m_domainGrid;
    private Grid m_rangeGrid;

    public IStyle getPlotStyle() {
        return m_plotStyle;
    }

    public void setPlotStyle(IStyle plotStyle) {
        m_plotStyle = plotStyle;
    }

    public boolean isOutlineVisible() {
        return m_outlineVisible;
    }

    public void setOutlineVisible(boolean outlineVisible) {
        m_outlineVisible = outlineVisible;
    }

    public Grid getDomainGrid() {
        return m_domainGrid;
    }

    public void setDomainGrid(Grid domainGrid) {
        m_domainGrid = domainGrid;
    }

    public Grid getRangeGrid() {
        return m_rangeGrid;
    }

    public void setRangeGrid(Grid rangeGrid) {
        m_rangeGrid = rangeGrid;
    }
}
