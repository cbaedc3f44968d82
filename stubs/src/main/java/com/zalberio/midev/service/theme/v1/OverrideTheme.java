/** Stand-in for the theme schema: one style for every feature. */
package com.zalberio.midev.service.theme.v1;

import com.zalberio.midev.service.style.v1.Style;

public class OverrideTheme extends Theme {
    private Style m_style;

    public Style getStyle() {
        return m_style;
    }

    public void setStyle(Style style) {
        m_style = style;
    }
}
