/** Stand-in for the JSON style model: a line: pattern, width and colour. */
package com.zalberio.midev.persistence.json.jackson.style;

import com.zalberio.midev.service.common.json.mapping.layer.v1.PaperLength;

public class MapBasicLineStyle extends AbstractStyle {
    private int m_pattern;
    private PaperLength m_width;
    private String m_color;

    public int getPattern() {
        return m_pattern;
    }

    public void setPattern(int pattern) {
        m_pattern = pattern;
    }

    public PaperLength getWidth() {
        return m_width;
    }

    public void setWidth(PaperLength width) {
        m_width = width;
    }

    public String getColor() {
        return m_color;
    }

    public void setColor(String color) {
        m_color = color;
    }
}
