/** Stand-in for the theme schema: a value and its style. */
package com.zalberio.midev.service.theme.v1;

import com.zalberio.midev.service.featurecollection.v1.AttributeValue;
import com.zalberio.midev.service.style.v1.Style;

public class Bin {
    private AttributeValue m_value;
    private Style m_style;

    public AttributeValue getValue() {
        return m_value;
    }

    public void setValue(AttributeValue value) {
        m_value = value;
    }

    public Style getStyle() {
        return m_style;
    }

    public void setStyle(Style style) {
        m_style = style;
    }
}
