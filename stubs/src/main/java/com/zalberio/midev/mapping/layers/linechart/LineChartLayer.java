/** Stand-in for the SDK line chart layer: keeps the settings it is given; it starts with an empty plot. */
package com.zalberio.midev.mapping.layers.linechart;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.mapping.layers.AbstractChartLayer;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.unit.PaperLength;

public class LineChartLayer extends AbstractChartLayer implements ILineChartLayer {
    private IStyle m_lineStyle;
    private ChartPlot m_plot = new ChartPlot();
    private PaperLength m_chartWidth;
    private PaperLength m_chartHeight;
    private ChartAxis m_domainAxis;
    private ChartAxis m_rangeAxis;

    public LineChartLayer(ITable table, String layerId, String referenceGeometryExpression) {
        super(table, layerId, referenceGeometryExpression);
    }

    @Override
    public IStyle getLineStyle() {
        return m_lineStyle;
    }

    public void setLineStyle(IStyle lineStyle) {
        m_lineStyle = lineStyle;
    }

    @Override
    public ChartPlot getPlot() {
        return m_plot;
    }

    public void setPlot(ChartPlot plot) {
        m_plot = plot;
    }

    @Override
    public PaperLength getChartWidth() {
        return m_chartWidth;
    }

    public void setChartWidth(PaperLength chartWidth) {
        m_chartWidth = chartWidth;
    }

    @Override
    public PaperLength getChartHeight() {
        return m_chartHeight;
    }

    public void setChartHeight(PaperLength chartHeight) {
        m_chartHeight = chartHeight;
    }

    @Override
    public ChartAxis getDomainAxis() {
        return m_domainAxis;
    }

    public void setDomainAxis(ChartAxis domainAxis) {
        m_domainAxis = domainAxis;
    }

    @Override
    public ChartAxis getRangeAxis() {
        return m_rangeAxis;
    }

    public void setRangeAxis(ChartAxis rangeAxis) {
        m_rangeAxis = rangeAxis;
    }
}
