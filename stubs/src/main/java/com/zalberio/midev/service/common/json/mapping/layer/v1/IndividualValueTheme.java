/** Stand-in for the JSON map model: a style per value. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class IndividualValueTheme extends Theme {
    private String m_expression;
    private BinList m_binList;
    private AbstractStyle m_allOthers;
    private boolean m_allowEmptyString;
    private Double m_numericNull;
    private ApplyStylePart m_applyStylePart;

    public String getExpression() {
        return m_expression;
    }

    public void setExpression(String expression) {
        m_expression = expression;
    }

    public BinList getBinList() {
        return m_binList;
    }

    public void setBinList(BinList binList) {
        m_binList = binList;
    }

    public AbstractStyle getAllOthers() {
        return m_allOthers;
    }

    public void setAllOthers(AbstractStyle allOthers) {
        m_allOthers = allOthers;
    }

    public boolean isAllowEmptyString() {
        return m_allowEmptyString;
    }

    public void setAllowEmptyString(boolean allowEmptyString) {
        m_allowEmptyString = allowEmptyString;
    }

    public Double getNumericNull() {
        return m_numericNull;
    }

    public void setNumericNull(Double numericNull) {
        m_numericNull = numericNull;
    }

    public ApplyStylePart getApplyStylePart() {
        return m_applyStylePart;
    }

    public void setApplyStylePart(ApplyStylePart applyStylePart) {
        m_applyStylePart = applyStylePart;
    }
}
