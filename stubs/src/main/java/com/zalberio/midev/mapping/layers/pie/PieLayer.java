/** Stand-in for the SDK pie chart layer: keeps the settings it is given. */
package com.zalberio.midev.mapping.layers.pie;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.mapping.layers.AbstractChartLayer;
import com.zalberio.midev.mapping.thematics.ChartEffectType;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.unit.PaperLength;

public class PieLayer extends AbstractChartLayer implements IPieLayer {
    private IStyle m_borderStyle;
    private PaperLength m_diameter;
    private double m_sumForDiameter;
    private GraduationMethod m_graduationMethod;
    private Boolean m_graduated;
    private WedgeRenderDirection m_wedgeRenderDirection;
    private Double m_startAngle;
    private PieChartType m_chartType;
    private ChartEffectType m_chartEffectType;
    private Double m_depthFactor;

    public PieLayer(ITable table, String layerId, String referenceGeometryExpression) {
        super(table, layerId, referenceGeometryExpression);
    }

    @Override
    public IStyle getBorderStyle() {
        return m_borderStyle;
    }

    @Override
    public void setBorderStyle(IStyle borderStyle) {
        m_borderStyle = borderStyle;
    }

    @Override
    public PaperLength getDiameter() {
        return m_diameter;
    }

    @Override
    public void setDiameter(PaperLength diameter) {
        m_diameter = diameter;
    }

    @Override
    public double getSumForDiameter() {
        return m_sumForDiameter;
    }

    @Override
    public void setSumForDiameter(double sumForDiameter) {
        m_sumForDiameter = sumForDiameter;
    }

    @Override
    public GraduationMethod getGraduationMethod() {
        return m_graduationMethod;
    }

    @Override
    public void setGraduationMethod(GraduationMethod graduationMethod) {
        m_graduationMethod = graduationMethod;
    }

    @Override
    public Boolean isGraduated() {
        return m_graduated;
    }

    @Override
    public void setGraduated(boolean graduated) {
        m_graduated = graduated;
    }

    @Override
    public WedgeRenderDirection getWedgeRenderDirection() {
        return m_wedgeRenderDirection;
    }

    @Override
    public void setWedgeRenderDirection(WedgeRenderDirection wedgeRenderDirection) {
        m_wedgeRenderDirection = wedgeRenderDirection;
    }

    @Override
    public Double getStartAngle() {
        return m_startAngle;
    }

    @Override
    public void setStartAngle(double startAngle) {
        m_startAngle = startAngle;
    }

    @Override
    public PieChartType getChartType() {
        return m_chartType;
    }

    @Override
    public void setChartType(PieChartType chartType) {
        m_chartType = chartType;
    }

    @Override
    public ChartEffectType getChartEffectType() {
        return m_chartEffectType;
    }

    @Override
    public void setChartEffectType(ChartEffectType chartEffectType) {
        m_chartEffectType = chartEffectType;
    }

    @Override
    public Double getDepthFactor() {
        return m_depthFactor;
    }

    @Override
    public void setDepthFactor(double depthFactor) {
        m_depthFactor = depthFactor;
    }
}
