/** Stand-in for the JSON map model: a value and its style. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;
import com.zalberio.midev.service.common.json.datatypes.v1.AttributeValue;

public class Bin {
    private AttributeValue m_value;
    private AbstractStyle m_style;

    public AttributeValue getValue() {
        return m_value;
    }

    public void setValue(AttributeValue value) {
        m_value = value;
    }

    public AbstractStyle getStyle() {
        return m_style;
    }

    public void setStyle(AbstractStyle style) {
        m_style = style;
    }
}
