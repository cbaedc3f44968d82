/** Stand-in for the SDK bar chart layer: keeps the settings it is given. */
package com.zalberio.midev.mapping.layers.bar;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.mapping.layers.AbstractChartLayer;
import com.zalberio.midev.mapping.thematics.ChartEffectType;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.unit.PaperLength;

public class BarLayer extends AbstractChartLayer implements IBarLayer {
    private double m_sumForSize;
    private IStyle m_borderStyle;
    private GraduationMethod m_graduationMethod;
    private Boolean m_graduated;
    private PaperLength m_chartWidth;
    private PaperLength m_chartHeight;
    private BarChartType m_chartType;
    private ChartEffectType m_chartEffectType;
    private Boolean m_independentScale;
    private Double m_xOffset;
    private Double m_yOffset;

    public BarLayer(ITable table, String layerId, String referenceGeometryExpression) {
        super(table, layerId, referenceGeometryExpression);
    }

    @Override
    public double getSumForSize() {
        return m_sumForSize;
    }

    public void setSumForSize(double sumForSize) {
        m_sumForSize = sumForSize;
    }

    @Override
    public IStyle getBorderStyle() {
        return m_borderStyle;
    }

    public void setBorderStyle(IStyle borderStyle) {
        m_borderStyle = borderStyle;
    }

    @Override
    public GraduationMethod getGraduationMethod() {
        return m_graduationMethod;
    }

    public void setGraduationMethod(GraduationMethod graduationMethod) {
        m_graduationMethod = graduationMethod;
    }

    @Override
    public Boolean isGraduated() {
        return m_graduated;
    }

    public void setGraduated(boolean graduated) {
        m_graduated = graduated;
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
    public BarChartType getChartType() {
        return m_chartType;
    }

    public void setChartType(BarChartType chartType) {
        m_chartType = chartType;
    }

    @Override
    public ChartEffectType getChartEffectType() {
        return m_chartEffectType;
    }

    public void setChartEffectType(ChartEffectType chartEffectType) {
        m_chartEffectType = chartEffectType;
    }

    @Override
    public Boolean isIndependentScale() {
        return m_independentScale;
    }

    public void setIndependentScale(boolean independentScale) {
        m_independentScale = independentScale;
    }

    @Override
    public Double getXOffSet() {
        return m_xOffset;
    }

    public void setXOffset(double xOffset) {
        m_xOffset = xOffset;
    }

    @Override
    public Double getYOffSet() {
        return m_yOffset;
    }

    public void setYOffset(double yOffset) {
        m_yOffset = yOffset;
    }
}
