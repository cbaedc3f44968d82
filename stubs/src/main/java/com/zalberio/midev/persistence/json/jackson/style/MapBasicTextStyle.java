/** Stand-in for the JSON style model: text: a font, its colour and size. */
package com.zalberio.midev.persistence.json.jackson.style;

import com.zalberio.midev.service.common.json.mapping.layer.v1.PaperLength;

public class MapBasicTextStyle extends AbstractStyle {
    private String m_fontName;
    private String m_color;
    private PaperLength m_size;

    public String getFontName() {
        return m_fontName;
    }

    public void setFontName(String fontName) {
        m_fontName = fontName;
    }

    public String getColor() {
        return m_color;
    }

    public void setColor(String color) {
        m_color = color;
    }

    public PaperLength getSize() {
        return m_size;
    }

    public void setSize(PaperLength size) {
        m_size = size;
    }
}
