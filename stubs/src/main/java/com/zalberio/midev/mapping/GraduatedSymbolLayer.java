/** Stand-in for the SDK graduated symbol layer: keeps the settings it is given. */
package com.zalberio.midev.mapping;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.style.IStyle;

public class GraduatedSymbolLayer extends AbstractLayer implements IGraduatedSymbolLayer {
    private final ITable m_table;
    private final String m_valueExpression;
    private final Number m_valueAtSize;
    private final String m_spatialExpression;
    private GraduationMethod m_graduationMethod;
    private double m_ignoredValue;
    private boolean m_ignoreEnabled;
    private IStyle m_negativeSymbol;
    private IStyle m_positiveSymbol;
    private boolean m_negativeSymbolVisible;
    private boolean m_positiveSymbolVisible = true;
    private double m_referenceScale;
    private boolean m_referenceScaleEnabled;

    public GraduatedSymbolLayer(ITable table, String layerId, String valueExpression, Number valueAtSize, String spatialExpression) {
        super(layerId == null ? table.getName() : layerId);
        m_table = table;
        m_valueExpression = valueExpression;
        m_valueAtSize = valueAtSize;
        m_spatialExpression = spatialExpression;
    }

    @Override
    public ITable getTable() {
        return m_table;
    }

    @Override
    public String getValueExpression() {
        return m_valueExpression;
    }

    @Override
    public Number getValueAtSize() {
        return m_valueAtSize;
    }

    @Override
    public String getSpatialExpression() {
        return m_spatialExpression;
    }

    @Override
    public GraduationMethod getGraduationMethod() {
        return m_graduationMethod;
    }

    public void setGraduationMethod(GraduationMethod graduationMethod) {
        m_graduationMethod = graduationMethod;
    }

    @Override
    public double getIgnoredValue() {
        return m_ignoredValue;
    }

    public void setIgnoredValue(double ignoredValue) {
        m_ignoredValue = ignoredValue;
    }

    public void setIgnoreEnabled(boolean ignoreEnabled) {
        m_ignoreEnabled = ignoreEnabled;
    }

    @Override
    public IStyle getNegativeSymbol() {
        return m_negativeSymbol;
    }

    public void setNegativeSymbol(IStyle negativeSymbol) {
        m_negativeSymbol = negativeSymbol;
    }

    @Override
    public IStyle getPositiveSymbol() {
        return m_positiveSymbol;
    }

    public void setPositiveSymbol(IStyle positiveSymbol) {
        m_positiveSymbol = positiveSymbol;
    }

    @Override
    public boolean isNegativeSymbolVisible() {
        return m_negativeSymbolVisible;
    }

    public void setNegativeSymbolVisible(boolean negativeSymbolVisible) {
        m_negativeSymbolVisible = negativeSymbolVisible;
    }

    @Override
    public boolean isPositiveSymbolVisible() {
        return m_positiveSymbolVisible;
    }

    public void setPositiveSymbolVisible(boolean positiveSymbolVisible) {
        m_positiveSymbolVisible = positiveSymbolVisible;
    }

    @Override
    public double getReferenceScale() {
        return m_referenceScale;
    }

    public void setReferenceScale(double referenceScale) {
        m_referenceScale = referenceScale;
    }

    @Override
    public boolean isReferenceScaleEnabled() {
        return m_referenceScaleEnabled;
    }

    public void setReferenceScaleEnabled(boolean referenceScaleEnabled) {
        m_referenceScaleEnabled = referenceScaleEnabled;
    }
}
