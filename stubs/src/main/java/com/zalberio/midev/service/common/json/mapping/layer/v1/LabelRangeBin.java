/** Stand-in for the JSON map model: a range and its label properties. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.service.common.json.datatypes.v1.AttributeValue;

public class LabelRangeBin {
    private AttributeValue m_lowerBound;
    private AttributeValue m_upperBound;
    private LabelProperties m_labelProperties;

    public AttributeValue getLowerBound() {
        return m_lowerBound;
    }

    public void setLowerBound(AttributeValue lowerBound) {
        m_lowerBound = lowerBound;
    }

    public AttributeValue getUpperBound() {
        return m_upperBound;
    }

    public void setUpperBound(AttributeValue upperBound) {
        m_upperBound = upperBound;
    }

    public LabelProperties getLabelProperties() {
        return m_labelProperties;
    }

    public void setLabelProperties(LabelProperties labelProperties) {
        m_labelProperties = labelProperties;
    }
}
