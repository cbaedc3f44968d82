/** Stand-in for the JSON map model: a value and its label properties. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.service.common.json.datatypes.v1.AttributeValue;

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
