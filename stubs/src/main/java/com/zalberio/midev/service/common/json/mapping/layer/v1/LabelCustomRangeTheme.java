/** Stand-in for the JSON map model: given ranges and their label properties. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class LabelCustomRangeTheme extends LabelTheme {
    private String m_expression;
    private LabelRangeBinList m_labelRangeBinList;
    private LabelProperties m_allOthers;
    private ApplyStylePart m_applyStylePart;

    public String getExpression() {
        return m_expression;
    }

    public void setExpression(String expression) {
        m_expression = expression;
    }

    public LabelRangeBinList getLabelRangeBinList() {
        return m_labelRangeBinList;
    }

    public void setLabelRangeBinList(LabelRangeBinList labelRangeBinList) {
        m_labelRangeBinList = labelRangeBinList;
    }

    public LabelProperties getAllOthers() {
        return m_allOthers;
    }

    public void setAllOthers(LabelProperties allOthers) {
        m_allOthers = allOthers;
    }

    public ApplyStylePart getApplyStylePart() {
        return m_applyStylePart;
    }

    public void setApplyStylePart(ApplyStylePart applyStylePart) {
        m_applyStylePart = applyStylePart;
    }
}
