/** Stand-in for the JSON map model: one style for every feature. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class OverrideTheme extends Theme {
    private AbstractStyle m_style;

    public AbstractStyle getStyle() {
        return m_style;
    }

    public void setStyle(AbstractStyle style) {
        m_style = style;
    }
}
