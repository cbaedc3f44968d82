/** Stand-in for the JSON style model: an area: a fill pattern in a colour over a background, at an opacity, and its border. */
package com.zalberio.midev.persistence.json.jackson.style;

public class MapBasicAreaStyle extends AbstractStyle {
    private int m_pattern;
    private String m_foregroundColor;
    private String m_backgroundColor;
    private Double m_opacity;
    private AbstractStyle m_border;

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

    public AbstractStyle getBorder() {
        return m_border;
    }

    public void setBorder(AbstractStyle border) {
        m_border = border;
    }
}
