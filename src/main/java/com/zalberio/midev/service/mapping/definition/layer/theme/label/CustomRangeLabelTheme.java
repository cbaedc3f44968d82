/*
 * Holds one label theme that pairs a single expression with a range bin list of text label
 * properties and a fallback label properties for all other features. The description, visibility
 * constraints and theme style part come from FeatureLabelModifier.
 */
package com.zalberio.midev.service.mapping.definition.layer.theme.label;

import com.zalberio.midev.data.range.RangeBinList;
import com.zalberio.midev.mapping.labeling.LabelProperties;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;

/**
 * Single expression label theme that supports only single property theme overrides.
 *
 */
public final class CustomRangeLabelTheme extends FeatureLabelModifier {
    /**
     * The bins are typed to TextLabelProperties, while the all-others fallback takes the wider
     * LabelProperties type.
     */
    private RangeBinList<TextLabelProperties> m_labelRangeBinList;
    private LabelProperties m_allOthers;
    private String m_expression;

    public RangeBinList<TextLabelProperties> getLabelRangeBinList() {
        return m_labelRangeBinList;
    }

    public void setLabelRangeBinList(RangeBinList<TextLabelProperties> labelRangeBinList) {
        m_labelRangeBinList = labelRangeBinList;
    }

    public LabelProperties getAllOthers() {
        return m_allOthers;
    }

    public void setAllOthers(LabelProperties allOthers) {
        m_allOthers = allOthers;
    }

    public String getExpression() {
        return m_expression;
    }

    public void setExpression(String expression) {
        m_expression = expression;
    }
}
