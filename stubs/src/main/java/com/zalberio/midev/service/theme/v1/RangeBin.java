/** Stand-in for the theme schema: a range and its style. */
package com.zalberio.midev.service.theme.v1;

import com.zalberio.midev.service.featurecollection.v1.AttributeValue;
import com.zalberio.midev.service.style.v1.Style;

public class RangeBin {
    private AttributeValue m_lowerBound;
    private AttributeValue m_upperBound;
    private Style m_style;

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

    public Style getStyle() {
        return m_style;
    }

    public void setStyle(Style style) {
        m_style = style;
    }
}
