package com.zalberio.midev.service.mapping.definition.layer.theme.label;

import com.zalberio.midev.mapping.labeling.LabelProperties;

/**
 * Label style override information
 *
 */
public final class LabelStyleOverride extends FeatureLabelModifier {
    /**
     * Unlike the theme subclasses, this holds one complete property set applied to every label,
     * with no expression or bins.
     */
    private LabelProperties m_labelProperties; // a full set of label style properties

    public LabelProperties getLabelProperties() {
        return m_labelProperties;
    }

    public void setLabelProperties(LabelProperties labelProperties) {
        m_labelProperties = labelProperties;
    }
}
