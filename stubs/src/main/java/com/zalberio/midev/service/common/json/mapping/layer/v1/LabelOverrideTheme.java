/** Stand-in for the JSON map model: one set of label properties for every feature. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class LabelOverrideTheme extends LabelTheme {
    private LabelProperties m_labelProperties;

    public LabelProperties getLabelProperties() {
        return m_labelProperties;
    }

    public void setLabelProperties(LabelProperties labelProperties) {
        m_labelProperties = labelProperties;
    }
}
