/** Stand-in for the JSON map model: how the ranges of a range theme are built and spread. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.service.common.json.datatypes.v1.AttributeValue;

public class RangeThemeProperties {
    private RangeThemeType m_rangeType;
    private String m_expression;
    private String m_quantileExpression;
    private int m_numRanges;
    private Double m_roundBy;
    private boolean m_noEmptyRanges;
    private AttributeValue m_customLowerBound;
    private AttributeValue m_customUpperBound;
    private AttributeValue m_numericNull;
    private SpreadBy m_spreadBy;
    private SpreadBySizeMethod m_spreadBySizeMethod;
    private ApplyStylePart m_applyStylePart;

    public RangeThemeType getRangeType() {
        return m_rangeType;
    }

    public void setRangeType(RangeThemeType rangeType) {
        m_rangeType = rangeType;
    }

    public String getExpression() {
        return m_expression;
    }

    public void setExpression(String expression) {
        m_expression = expression;
    }

    public String getQuantileExpression() {
        return m_quantileExpression;
    }

    public void setQuantileExpression(String quantileExpression) {
        m_quantileExpression = quantileExpression;
    }

    public int getNumRanges() {
        return m_numRanges;
    }

    public void setNumRanges(int numRanges) {
        m_numRanges = numRanges;
    }

    public Double getRoundBy() {
        return m_roundBy;
    }

    public void setRoundBy(Double roundBy) {
        m_roundBy = roundBy;
    }

    public boolean isNoEmptyRanges() {
        return m_noEmptyRanges;
    }

    public void setNoEmptyRanges(boolean noEmptyRanges) {
        m_noEmptyRanges = noEmptyRanges;
    }

    public AttributeValue getCustomLowerBound() {
        return m_customLowerBound;
    }

    public void setCustomLowerBound(AttributeValue customLowerBound) {
        m_customLowerBound = customLowerBound;
    }

    public AttributeValue getCustomUpperBound() {
        return m_customUpperBound;
    }

    public void setCustomUpperBound(AttributeValue customUpperBound) {
        m_customUpperBound = customUpperBound;
    }

    public AttributeValue getNumericNull() {
        return m_numericNull;
    }

    public void setNumericNull(AttributeValue numericNull) {
        m_numericNull = numericNull;
    }

    public SpreadBy getSpreadBy() {
        return m_spreadBy;
    }

    public void setSpreadBy(SpreadBy spreadBy) {
        m_spreadBy = spreadBy;
    }

    public SpreadBySizeMethod getSpreadBySizeMethod() {
        return m_spreadBySizeMethod;
    }

    public void setSpreadBySizeMethod(SpreadBySizeMethod spreadBySizeMethod) {
        m_spreadBySizeMethod = spreadBySizeMethod;
    }

    public ApplyStylePart getApplyStylePart() {
        return m_applyStylePart;
    }

    public void setApplyStylePart(ApplyStylePart applyStylePart) {
        m_applyStylePart = applyStylePart;
    }
}
