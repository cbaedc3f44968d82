/** Stand-in for the theme schema: a value and its label properties. */
package com.zalberio.midev.service.theme.v1;

import com.zalberio.midev.service.featurecollection.v1.AttributeValue;
import com.zalberio.midev.service.mappingcommon.v1.LabelProperties;

public class LabelBin {
    private AttributeValue m_value;
    private LabelProperties m_labelProperties;

    public AttributeValue getValue() {
        return m_value;
    }

    public void setValue(AttributeValue value) {
        m_value = value;
    }

    public LabelProperties getLabelProperties() {
        return m_labelProperties;
    }

    public void setLabelProperties(LabelProperties labelProperties) {
        m_labelProperties = labelProperties;
    }
}
