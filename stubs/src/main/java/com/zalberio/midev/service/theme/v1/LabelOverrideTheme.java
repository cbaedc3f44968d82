/** Stand-in for the theme schema: one set of label properties for every feature. */
package com.zalberio.midev.service.theme.v1;

import com.zalberio.midev.service.mappingcommon.v1.LabelProperties;

public class LabelOverrideTheme extends LabelTheme {
    private LabelProperties m_labelProperties;

    public LabelProperties getLabelProperties() {
        return m_labelProperties;
    }

    public void setLabelProperties(LabelProperties labelProperties) {
        m_labelProperties = labelProperties;
    }
}
