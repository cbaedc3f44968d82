/** Stand-in for the JSON map model: given ranges and their styles. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class CustomRangeTheme extends Theme {
    private String m_expression;
    private RangeBinList m_rangeBinList;
    private AbstractStyle m_allOthers;
    private ApplyStylePart m_applyStylePart;

    public String getExpression() {
        return m_expression;
    }

    public void setExpression(String expression) {
        m_expression = expression;
    }

    public RangeBinList getRangeBinList() {
        return m_rangeBinList;
    }

    public void setRangeBinList(RangeBinList rangeBinList) {
        m_rangeBinList = rangeBinList;
    }

    public AbstractStyle getAllOthers() {
        return m_allOthers;
    }

    public void setAllOthers(AbstractStyle allOthers) {
        m_allOthers = allOthers;
    }

    public ApplyStylePart getApplyStylePart() {
        return m_applyStylePart;
    }

    public void setApplyStylePart(ApplyStylePart applyStylePart) {
        m_applyStylePart = applyStylePart;
    }
}
