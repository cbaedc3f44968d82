/** Stand-in for the SDK base of the ranges builders: keeps the table, expression, count and bounds it is given. */
package com.zalberio.midev.data.range;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.feature.impl.AttributeFactory;

public abstract class AbstractRangesBuilder implements IRangesBuilder {
    private final ITable m_table;
    private final String m_expression;
    private final int m_numRanges;
    private final IAttributeValue m_customLowerBound = AttributeFactory.createAttribute(null);
    private final IAttributeValue m_customUpperBound = AttributeFactory.createAttribute(null);
    private final IAttributeValue m_ignoredValue = AttributeFactory.createAttribute(null);
    private double m_roundBy;
    private boolean m_allowEmptyRanges = true;

    protected AbstractRangesBuilder(ITable table, String expression, int numRanges) {
        m_table = table;
        m_expression = expression;
        m_numRanges = numRanges;
    }

    @Override
    public String getExpression() {
        return m_expression;
    }

    @Override
    public int getNumRanges() {
        return m_numRanges;
    }

    @Override
    public IAttributeValue getCustomLowerBound() {
        return m_customLowerBound;
    }

    @Override
    public IAttributeValue getCustomUpperBound() {
        return m_customUpperBound;
    }

    @Override
    public IAttributeValue getIgnoredValue() {
        return m_ignoredValue;
    }

    @Override
    public double getRoundBy() {
        return m_roundBy;
    }

    @Override
    public void setRoundBy(double roundBy) {
        m_roundBy = roundBy;
    }

    @Override
    public boolean allowEmptyRanges() {
        return m_allowEmptyRanges;
    }

    @Override
    public void setAllowEmptyRanges(boolean allowEmptyRanges) {
        m_allowEmptyRanges = allowEmptyRanges;
    }
}
