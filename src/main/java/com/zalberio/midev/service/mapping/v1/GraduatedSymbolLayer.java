/*
 * Holds the settings of a graduated symbol layer: a table with value and spatial expressions, a
 * graduation method, a value-at-size and a base size, separate styles for negative and positive
 * symbols with their show flags, and an ignored value. Fields are stored and returned as given.
 * Only the positive-symbol flag is given a default by its getter.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.mappingcommon.v1.GraduationMethod;
import com.zalberio.midev.service.style.v1.Style;
import com.zalberio.midev.service.table.v1.Table;

/**
 * Service graduated symbol layer: symbols sized by a value.
 */
public class GraduatedSymbolLayer extends Layer {
    private Table m_table;
    private GraduationMethod m_graduationMethod;
    /**
     * Null until set; the getter returns it unconverted, so unboxing an unset value throws
     * NullPointerException.
     */
    private Double m_ignoredValue;
    private Style m_negativeSymbol;
    private Style m_positiveSymbol;
    private String m_valueExpression;
    /**
     * The two show flags resolve differently: isShowNegativeSymbol returns this Boolean as stored,
     * so null when unset, while isShowPositiveSymbol maps null to true. A layer built without
     * calling either setter therefore reports the positive symbol as shown and the negative flag
     * as null.
     */
    private Boolean m_showNegativeSymbol;
    private Boolean m_showPositiveSymbol;
    private String m_spatialExpression;
    /**
     * Null until set; the graduation method, this value and the base size are separate fields,
     * with no check here that they agree.
     */
    private Double m_valueAtSize;
    private BaseSize m_symbolBaseSize;

    public Table getTable() {
        return m_table;
    }

    public void setTable(Table table) {
        m_table = table;
    }

    public GraduationMethod getGraduationMethod() {
        return m_graduationMethod;
    }

    public void setGraduationMethod(GraduationMethod graduationMethod) {
        m_graduationMethod = graduationMethod;
    }

    public Double getIgnoredValue() {
        return m_ignoredValue;
    }

    public void setIgnoredValue(Double ignoredValue) {
        m_ignoredValue = ignoredValue;
    }

    public Style getNegativeSymbol() {
        return m_negativeSymbol;
    }

    public void setNegativeSymbol(Style negativeSymbol) {
        m_negativeSymbol = negativeSymbol;
    }

    public Style getPositiveSymbol() {
        return m_positiveSymbol;
    }

    public void setPositiveSymbol(Style positiveSymbol) {
        m_positiveSymbol = positiveSymbol;
    }

    public String getValueExpression() {
        return m_valueExpression;
    }

    public void setValueExpression(String valueExpression) {
        m_valueExpression = valueExpression;
    }

    public Boolean isShowNegativeSymbol() {
        return m_showNegativeSymbol;
    }

    public void setShowNegativeSymbol(Boolean showNegativeSymbol) {
        m_showNegativeSymbol = showNegativeSymbol;
    }

    public boolean isShowPositiveSymbol() {
        return m_showPositiveSymbol == null ? true : m_showPositiveSymbol;
    }

    public void setShowPositiveSymbol(Boolean showPositiveSymbol) {
        m_showPositiveSymbol = showPositiveSymbol;
    }

    public String getSpatialExpression() {
        return m_spatialExpression;
    }

    public void setSpatialExpression(String spatialExpression) {
        m_spatialExpression = spatialExpression;
    }

    public Double getValueAtSize() {
        return m_valueAtSize;
    }

    public void setValueAtSize(Double valueAtSize) {
        m_valueAtSize = valueAtSize;
    }

    public BaseSize getSymbolBaseSize() {
        return m_symbolBaseSize;
    }

    public void setSymbolBaseSize(BaseSize symbolBaseSize) {
        m_symbolBaseSize = symbolBaseSize;
    }
}
