/** Stand-in for the JSON map model: a line chart layer. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class LineChartLayer extends Layer {
    private Table m_table;
    private CategoryList m_categoryList;
    private Double m_opacity;
    private String m_spatialExpression;
    private HorizontalAlignmentType m_horizontalAlignment;
    private VerticalAlignmentType m_verticalAlignment;
    private BaseSize m_chartBaseSize;
    private AbstractStyle m_line;
    private PaperLength m_chartWidth;
    private PaperLength m_chartHeight;
    private ChartAxis m_domainAxis;
    private ChartAxis m_rangeAxis;

    public Table getTable() {
        return m_table;
    }

    public void setTable(Table table) {
        m_table = table;
    }

    public CategoryList getCategoryList() {
        return m_categoryList;
    }

    public void setCategoryList(CategoryList categoryList) {
        m_categoryList = categoryList;
    }

    public Double getOpacity() {
        return m_opacity;
    }

    public void setOpacity(Double opacity) {
        m_opacity = opacity;
    }

    public String getSpatialExpression() {
        return m_spatialExpression;
    }

    public void setSpatialExpression(String spatialExpression) {
        m_spatialExpression = spatialExpression;
    }

    public HorizontalAlignmentType getHorizontalAlignment() {
        return m_horizontalAlignment;
    }

    public void setHorizontalAlignment(HorizontalAlignmentType horizontalAlignment) {
        m_horizontalAlignment = horizontalAlignment;
    }

    public VerticalAlignmentType getVerticalAlignment() {
        return m_verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignmentType verticalAlignment) {
        m_verticalAlignment = verticalAlignment;
    }

    public BaseSize getChartBaseSize() {
        return m_chartBaseSize;
    }

    public void setChartBaseSize(BaseSize chartBaseSize) {
        m_chartBaseSize = chartBaseSize;
    }

    public AbstractStyle getLine() {
        return m_line;
    }

    public void setLine(AbstractStyle line) {
        m_line = line;
    }

    public PaperLength getChartWidth() {
        return m_chartWidth;
    }

    public void setChartWidth(PaperLength chartWidth) {
        m_chartWidth = chartWidth;
    }

    public PaperLength getChartHeight() {
        return m_chartHeight;
    }

    public void setChartHeight(PaperLength chartHeight) {
        m_chartHeight = chartHeight;
    }

    public ChartAxis getDomainAxis() {
        return m_domainAxis;
    }

    public void setDomainAxis(ChartAxis domainAxis) {
        m_domainAxis = domainAxis;
    }

    public ChartAxis getRangeAxis() {
        return m_rangeAxis;
    }

    public void setRangeAxis(ChartAxis rangeAxis) {
        m_rangeAxis = rangeAxis;
    }
}
