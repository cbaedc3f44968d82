/*
 * Bar-chart layer definition that adds chart settings to the description, renderable flag and
 * visibility constraints inherited from Layer. Each property is a private field with a getter and
 * setter that store and return the value as given, with no validation, copying or cross-field
 * checks. Object properties start null and primitive ones start at false or 0.0, so an unset scale
 * or offset looks the same as an explicit zero.
 */
package com.zalberio.midev.service.mapping.definition.layer;

import com.zalberio.midev.mapping.layers.bar.BarChartType;
import com.zalberio.midev.mapping.thematics.ChartEffectType;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.style.HorizontalAlignment;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.VerticalAlignment;
import com.zalberio.midev.table.definition.Table;
import com.zalberio.midev.unit.PaperLength;

import java.util.List;

public final class BarLayer extends Layer {
    private Table m_table;
    private GraduationMethod m_graduationMethod;
    private IStyle m_borderStyle;
    /**
     * The list reference is stored and returned directly, so a caller's later edits to it show up
     * in this layer; it stays null until set.
     */
    private List<Category> m_categoryList;
    private PaperLength m_chartWidth;
    private PaperLength m_chartHeight;
    /**
     * Boxed Number rather than a primitive, so opacity can be null, unlike the double fields,
     * which always hold a value.
     */
    private Number m_opacity;
    private String m_referenceGeometryExpression;
    /**
     * This flag and refMapScale are separate fields; nothing here keeps one consistent with the
     * other.
     */
    private boolean m_useScale;
    private double m_refMapScale;
    private BarChartType m_chartType;
    private ChartEffectType m_chartEffectType;
    private HorizontalAlignment m_horizontalAlignment;
    private VerticalAlignment m_verticalAlignment;
    private boolean m_independentScale;
    /**
     * The accessors are named getxOffset and setxOffset, with a lowercase letter after get and
     * set. JavaBeans introspection decapitalizes xOffset to itself, so the property is exposed as
     * xOffset. A rename to getXOffset would expose it as XOffset instead.
     */
    private double m_xOffset;
    private double m_yOffset;
    private boolean m_graduated;
    /**
     * Defaults to 0.0 until set; nothing in this class derives it from the category list.
     */
    private double m_sumForSize;

    public Table getTable() {
        return m_table;
    }

    public void setTable(Table table) {
        this.m_table = table;
    }

    public GraduationMethod getGraduationMethod() {
        return m_graduationMethod;
    }

    public void setGraduationMethod(GraduationMethod graduationMethod) {
        this.m_graduationMethod = graduationMethod;
    }

    public IStyle getBorderStyle() {
        return m_borderStyle;
    }

    public void setBorderStyle(IStyle borderStyle) {
        this.m_borderStyle = borderStyle;
    }

    /**
     * Returns the stored reference itself, possibly null, not a copy.
     */
    public List<Category> getCategoryList() {
        return m_categoryList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.m_categoryList = categoryList;
    }

    public PaperLength getChartWidth() {
        return m_chartWidth;
    }

    public void setChartWidth(PaperLength chartWidth) {
        this.m_chartWidth = chartWidth;
    }

    public PaperLength getChartHeight() {
        return m_chartHeight;
    }

    public void setChartHeight(PaperLength chartHeight) {
        this.m_chartHeight = chartHeight;
    }

    public Number getOpacity() {
        return m_opacity;
    }

    public void setOpacity(Number opacity) {
        this.m_opacity = opacity;
    }

    public String getReferenceGeometryExpression() {
        return m_referenceGeometryExpression;
    }

    public void setReferenceGeometryExpression(String referenceGeometryExpression) {
        this.m_referenceGeometryExpression = referenceGeometryExpression;
    }

    public boolean isUseScale() {
        return m_useScale;
    }

    public void setUseScale(boolean useScale) {
        this.m_useScale = useScale;
    }

    public double getRefMapScale() {
        return m_refMapScale;
    }

    public void setRefMapScale(double refMapScale) {
        this.m_refMapScale = refMapScale;
    }

    public BarChartType getChartType() {
        return m_chartType;
    }

    public void setChartType(BarChartType chartType) {
        this.m_chartType = chartType;
    }

    public ChartEffectType getChartEffectType() {
        return m_chartEffectType;
    }

    public void setChartEffectType(ChartEffectType chartEffectType) {
        this.m_chartEffectType = chartEffectType;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return m_horizontalAlignment;
    }

    public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.m_horizontalAlignment = horizontalAlignment;
    }

    public VerticalAlignment getVerticalAlignment() {
        return m_verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
        this.m_verticalAlignment = verticalAlignment;
    }

    public boolean isIndependentScale() {
        return m_independentScale;
    }

    public void setIndependentScale(boolean independentScale) {
        this.m_independentScale = independentScale;
    }

    public double getxOffset() {
        return m_xOffset;
    }

    public void setxOffset(double xOffset) {
        this.m_xOffset = xOffset;
    }

    public double getyOffset() {
        return m_yOffset;
    }

    public void setyOffset(double yOffset) {
        this.m_yOffset = yOffset;
    }

    public boolean isGraduated() {
        return m_graduated;
    }

    public void setGraduated(boolean graduated) {
        this.m_graduated = graduated;
    }

    public double getSumForSize() {
        return m_sumForSize;
    }

    public void setSumForSize(double sumForSize) {
        this.m_sumForSize = sumForSize;
    }
}
