/*
 * Chart plot settings: a plot style, an outline flag, and two Grid objects, one for the domain and
 * one for the range. Each is held by reference as given.
 */
package com.zalberio.midev.service.mapping.definition.layer;

import com.zalberio.midev.style.IStyle;

import java.io.Serializable;

public final class ChartPlot implements Serializable {
    private IStyle m_plotStyle;
    private boolean m_outlineVisible;
    private Grid m_domainGrid;
    private Grid m_rangeGrid;

    public IStyle getPlotStyle() {
        return m_plotStyle;
    }

    /**
     * The setter parameters reuse the field names, so the this. prefix is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself.
     */
    public void setPlotStyle(IStyle m_plotStyle) {
        this.m_plotStyle = m_plotStyle;
    }

    public boolean isOutlineVisible() {
        return m_outlineVisible;
    }

    public void setOutlineVisible(boolean m_outlineVisible) {
        this.m_outlineVisible = m_outlineVisible;
    }

    public Grid getDomainGrid() {
        return m_domainGrid;
    }

    public void setDomainGrid(Grid m_domainGrid) {
        this.m_domainGrid = m_domainGrid;
    }

    public Grid getRangeGrid() {
        return m_rangeGrid;
    }

    public void setRangeGrid(Grid m_rangeGrid) {
        this.m_rangeGrid = m_rangeGrid;
    }
}
