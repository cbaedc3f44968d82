/** Stand-in for the JSON map model: a pie chart layer. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class PieLayer extends Layer {
    private Table m_table;
    private CategoryList m_categoryList;
    private Double m_opacity;
    private String m_spatialExpression;
    private HorizontalAlignmentType m_horizontalAlignment;
    private VerticalAlignmentType m_verticalAlignment;
    private BaseSize m_pieBaseSize;
    private AbstractStyle m_border;
    private PaperLength m_diameter;
    private boolean m_graduated;
    private Graduation m_graduation;
    private PieChartType m_chartType;
    private ChartEffectType m_chartEffectType;
    private WedgeRenderDirection m_wedgeRenderDirection;
    private double m_startAngle;
    private double m_depthFactor;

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

    public BaseSize getPieBaseSize() {
        return m_pieBaseSize;
    }

    public void setPieBaseSize(BaseSize pieBaseSize) {
        m_pieBaseSize = pieBaseSize;
    }

    public AbstractStyle getBorder() {
        return m_border;
    }

    public void setBorder(AbstractStyle border) {
        m_border = border;
    }

    public PaperLength getDiameter() {
        return m_diameter;
    }

    public void setDiameter(PaperLength diameter) {
        m_diameter = diameter;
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

    public PieChartType getChartType() {
        return m_chartType;
    }

    public void setChartType(PieChartType chartType) {
        m_chartType = chartType;
    }

    public ChartEffectType getChartEffectType() {
        return m_chartEffectType;
    }

    public void setChartEffectType(ChartEffectType chartEffectType) {
        m_chartEffectType = chartEffectType;
    }

    public WedgeRenderDirection getWedgeRenderDirection() {
        return m_wedgeRenderDirection;
    }

    public void setWedgeRenderDirection(WedgeRenderDirection wedgeRenderDirection) {
        m_wedgeRenderDirection = wedgeRenderDirection;
    }

    public double getStartAngle() {
        return m_startAngle;
    }

    public void setStartAngle(double startAngle) {
        m_startAngle = startAngle;
    }

    public double getDepthFactor() {
        return m_depthFactor;
    }

    public void setDepthFactor(double depthFactor) {
        m_depthFactor = depthFactor;
    }
}
