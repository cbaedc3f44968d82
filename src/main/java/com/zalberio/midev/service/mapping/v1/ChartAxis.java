package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.style.v1.Style;

/**
 * Service line chart axis: its style and whether it and its labels show (by default they do).
 */
public class ChartAxis {
    private Style m_style;
    private Boolean m_label;
    private Boolean m_visible;

    public Style getStyle() {
        return m_style;
    }

    public void setStyle(Style style) {
        m_style = style;
    }

    /**
     * Null reads as true for both flags: an axis and its labels show unless explicitly set to
     * false.
     */
    public boolean isLabel() {
        return m_label == null ? true : m_label;
    }

    public void setLabel(Boolean label) {
        m_label = label;
    }

    public boolean isVisible() {
        return m_visible == null ? true : m_visible;
    }

    public void setVisible(Boolean visible) {
        m_visible = visible;
    }
}
