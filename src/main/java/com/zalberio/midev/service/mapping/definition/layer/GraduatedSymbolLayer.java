/*
 * Graduated-symbol layer definition. It adds a table, positive and negative symbol styles with
 * their own show flags, and a reference scale with an enable flag to the common Layer fields. It
 * also adds a graduation method, value and spatial expressions, a value-at-size number and an
 * ignored value. Each is a plain field with a getter and setter and no validation; object fields
 * start null and primitives start at false or 0.0.
 */
package com.zalberio.midev.service.mapping.definition.layer;

import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.table.definition.Table;

public final class GraduatedSymbolLayer extends Layer {
    private Table m_table;
    private IStyle m_positiveSymbol;
    private IStyle m_negativeSymbol;
    /**
     * The scale and its enabled flag are independent fields, so setting one leaves the other
     * unchanged. A new layer has scale 0.0 with the flag false.
     */
    private double m_referenceScale;
    private boolean m_referenceScaleEnabled;
    private GraduationMethod m_graduationMethod;
    private String m_valueExpression;
    private String m_spatialExpression;
    /**
     * Boxed Number, so it can be null while the nearby doubles cannot; check for null before
     * calling doubleValue or similar.
     */
    private Number m_valueAtSize;
    /**
     * Primitive double defaulting to 0.0, so an unset ignored value cannot be told apart from an
     * explicit zero.
     */
    private double m_ignoredValue;
    /**
     * Both show flags default to false, so neither symbol is flagged for display on a new layer
     * until its setter is called.
     */
    private boolean m_showPositiveSymbol;
    private boolean m_showNegativeSymbol;

    public Table getTable() {
        return m_table;
    }

    public void setTable(Table table) {
        m_table = table;
    }

    public IStyle getPositiveSymbol() {
        return m_positiveSymbol;
    }

    public void setPositiveSymbol(IStyle positiveSymbol) {
        m_positiveSymbol = positiveSymbol;
    }

    public IStyle getNegativeSymbol() {
        return m_negativeSymbol;
    }

    public void setNegativeSymbol(IStyle negativeSymbol) {
        m_negativeSymbol = negativeSymbol;
    }

    public double getReferenceScale() {
        return m_referenceScale;
    }

    public void setReferenceScale(double referenceScale) {
        m_referenceScale = referenceScale;
    }

    public boolean isReferenceScaleEnabled() {
        return m_referenceScaleEnabled;
    }

    public void setReferenceScaleEnabled(boolean referenceScaleEnabled) {
        m_referenceScaleEnabled = referenceScaleEnabled;
    }

    public GraduationMethod getGraduationMethod() {
        return m_graduationMethod;
    }

    public void setGraduationMethod(GraduationMethod graduationMethod) {
        m_graduationMethod = graduationMethod;
    }

    public String getValueExpression() {
        return m_valueExpression;
    }

    public void setValueExpression(String valueExpression) {
        m_valueExpression = valueExpression;
    }

    public String getSpatialExpression() {
        return m_spatialExpression;
    }

    public void setSpatialExpression(String spatialExpression) {
        m_spatialExpression = spatialExpression;
    }

    public Number getValueAtSize() {
        return m_valueAtSize;
    }

    public void setValueAtSize(Number valueAtSize) {
        m_valueAtSize = valueAtSize;
    }

    public double getIgnoredValue() {
        return m_ignoredValue;
    }

    public void setIgnoredValue(double ignoredValue) {
        m_ignoredValue = ignoredValue;
    }

    public boolean isShowPositiveSymbol() {
        return m_showPositiveSymbol;
    }

    public void setShowPositiveSymbol(boolean showPositiveSymbol) {
        m_showPositiveSymbol = showPositiveSymbol;
    }

    public boolean isShowNegativeSymbol() {
        return m_showNegativeSymbol;
    }

    public void setShowNegativeSymbol(boolean showNegativeSymbol) {
        m_showNegativeSymbol = showNegativeSymbol;
    }
}
