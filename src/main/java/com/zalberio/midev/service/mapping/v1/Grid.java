package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.style.v1.Style;

/**
 * Service line chart grid: its style and whether it shows (by default it does).
 */
public class Grid {
    private Style m_style;
    private Boolean m_visible;

    public Style getStyle() {
        return m_style;
    }

    public void setStyle(Style style) {
        m_style = style;
    }

    /**
     * Null reads as true: the grid shows unless explicitly set to false.
     */
    public boolean isVisible() {
        return m_visible == null ? true : m_visible;
    }

    public void setVisible(Boolean visible) {
        m_visible = visible;
    }
}
