/** Stand-in for the JSON map model: a range and its style. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;
import com.zalberio.midev.service.common.json.datatypes.v1.AttributeValue;

public class RangeBin {
    private AttributeValue m_lowerBound;
    private AttributeValue m_upperBound;
    private AbstractStyle m_style;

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

    public AbstractStyle getStyle() {
        return m_style;
    }

    public void setStyle(AbstractStyle style) {
        m_style = style;
    }
}
