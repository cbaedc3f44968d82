/** Stand-in for the JSON map model: label properties per value. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class LabelIndividualValueTheme extends LabelTheme {
    private String m_expression;
    private LabelBinList m_labelBinList;
    private LabelProperties m_allOthers;
    private ApplyStylePart m_applyStylePart;

    public String getExpression() {
        return m_expression;
    }

    public void setExpression(String expression) {
        m_expression = expression;
    }

    public LabelBinList getLabelBinList() {
        return m_labelBinList;
    }

    public void setLabelBinList(LabelBinList labelBinList) {
        m_labelBinList = labelBinList;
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
