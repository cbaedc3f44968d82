/** Stand-in for the theme schema: given ranges of an expression and their styles. */
package com.zalberio.midev.service.theme.v1;

import com.zalberio.midev.service.style.v1.Style;

public class CustomRangeTheme extends Theme {
    private String m_expression;
    private RangeBinList m_rangeBinList;
    private Style m_allOthers;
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

    public Style getAllOthers() {
        return m_allOthers;
    }

    public void setAllOthers(Style allOthers) {
        m_allOthers = allOthers;
    }

    public ApplyStylePart getApplyStylePart() {
        return m_applyStylePart;
    }

    public void setApplyStylePart(ApplyStylePart applyStylePart) {
        m_applyStylePart = applyStylePart;
    }
}
