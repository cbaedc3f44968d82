/** Stand-in for the style service schema: an area: a fill pattern in a colour over a background, at an opacity, and its border. */
package com.zalberio.midev.service.style.v1;

public class MapBasicAreaStyle extends Style {
    private int m_pattern;
    private String m_foregroundColor;
    private String m_backgroundColor;
    private Double m_opacity;
    private Style m_border;

    public int getPattern() {
        return m_pattern;
    }

    public void setPattern(int pattern) {
        m_pattern = pattern;
    }

    public String getForegroundColor() {
        return m_foregroundColor;
    }

    public void setForegroundColor(String foregroundColor) {
        m_foregroundColor = foregroundColor;
    }

    public String getBackgroundColor() {
        return m_backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        m_backgroundColor = backgroundColor;
    }

    public Double getOpacity() {
        return m_opacity;
    }

    public void setOpacity(Double opacity) {
        m_opacity = opacity;
    }

    public Style getBorder() {
        return m_border;
    }

    public void setBorder(Style border) {
        m_border = border;
    }
}
