/** Stand-in for the JSON map model: a graduated symbol layer. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class GraduatedSymbolLayer extends Layer {
    private Table m_table;
    private GraduationMethod m_graduationMethod;
    private double m_ignoredValue;
    private AbstractStyle m_negativeSymbol;
    private AbstractStyle m_positiveSymbol;
    private boolean m_showNegativeSymbol;
    private boolean m_showPositiveSymbol;
    private String m_spatialExpression;
    private BaseSize m_symbolBaseSize;
    private Double m_valueAtSize;
    private String m_valueExpression;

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

    public double getIgnoredValue() {
        return m_ignoredValue;
    }

    public void setIgnoredValue(double ignoredValue) {
        m_ignoredValue = ignoredValue;
    }

    public AbstractStyle getNegativeSymbol() {
        return m_negativeSymbol;
    }

    public void setNegativeSymbol(AbstractStyle negativeSymbol) {
        m_negativeSymbol = negativeSymbol;
    }

    public AbstractStyle getPositiveSymbol() {
        return m_positiveSymbol;
    }

    public void setPositiveSymbol(AbstractStyle positiveSymbol) {
        m_positiveSymbol = positiveSymbol;
    }

    public boolean isShowNegativeSymbol() {
        return m_showNegativeSymbol;
    }

    public void setShowNegativeSymbol(boolean showNegativeSymbol) {
        m_showNegativeSymbol = showNegativeSymbol;
    }

    public boolean isShowPositiveSymbol() {
        return m_showPositiveSymbol;
    }

    public void setShowPositiveSymbol(boolean showPositiveSymbol) {
        m_showPositiveSymbol = showPositiveSymbol;
    }

    public String getSpatialExpression() {
        return m_spatialExpression;
    }

    public void setSpatialExpression(String spatialExpression) {
        m_spatialExpression = spatialExpression;
    }

    public BaseSize getSymbolBaseSize() {
        return m_symbolBaseSize;
    }

    public void setSymbolBaseSize(BaseSize symbolBaseSize) {
        m_symbolBaseSize = symbolBaseSize;
    }

    public Double getValueAtSize() {
        return m_valueAtSize;
    }

    public void setValueAtSize(Double valueAtSize) {
        m_valueAtSize = valueAtSize;
    }

    public String getValueExpression() {
        return m_valueExpression;
    }

    public void setValueExpression(String valueExpression) {
        m_valueExpression = valueExpression;
    }
}
