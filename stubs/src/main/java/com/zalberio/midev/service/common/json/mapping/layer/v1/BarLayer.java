/** Stand-in for the JSON map model: a bar chart layer. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class BarLayer extends Layer {
    private Table m_table;
    private CategoryList m_categoryList;
    private Double m_opacity;
    private String m_spatialExpression;
    private HorizontalAlignmentType m_horizontalAlignment;
    private VerticalAlignmentType m_verticalAlignment;
    private BaseSize m_barBaseSize;
    private AbstractStyle m_border;
    private PaperLength m_chartWidth;
    private PaperLength m_chartHeight;
    private boolean m_graduated;
    private Graduation m_graduation;
    private BarChartType m_chartType;
    private ChartEffectType m_chartEffectType;
    private double m_xOffset;
    private double m_yOffset;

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

    public BaseSize getBarBaseSize() {
        return m_barBaseSize;
    }

    public void setBarBaseSize(BaseSize barBaseSize) {
        m_barBaseSize = barBaseSize;
    }

    public AbstractStyle getBorder() {
        return m_border;
    }

    public void setBorder(AbstractStyle border) {
        m_border = border;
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

    public boolean isGraduated() {
        return m_graduated;
    }

    public void setGraduated(boolean graduated) {
        m_graduated = graduated;
    }

    public Graduation getGraduation() {
        return m_graduation;
    }

    public void setGraduation(Graduation graduation) {
        m_graduation = graduation;
    }

    public BarChartType getChartType() {
        return m_chartType;
    }

    public void setChartType(BarChartType chartType) {
        m_chartType = chartType;
    }

    public ChartEffectType getChartEffectType() {
        return m_chartEffectType;
    }

    public void setChartEffectType(ChartEffectType chartEffectType) {
        m_chartEffectType = chartEffectType;
    }

    public double getXOffset() {
        return m_xOffset;
    }

    public void setXOffset(double xOffset) {
        m_xOffset = xOffset;
    }

    public double getYOffset() {
        return m_yOffset;
    }

    public void setYOffset(double yOffset) {
        m_yOffset = yOffset;
    }
}
