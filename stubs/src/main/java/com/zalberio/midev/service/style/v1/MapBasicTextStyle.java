/** Stand-in for the style service schema: text: a font, its colour and size. */
package com.zalberio.midev.service.style.v1;

import com.zalberio.midev.service.units.v1.PaperLength;

public class MapBasicTextStyle extends Style {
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
