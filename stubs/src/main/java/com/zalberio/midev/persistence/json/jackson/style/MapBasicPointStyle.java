/** Stand-in for the JSON style model: a point: a symbol character of a font, its colour and size. */
package com.zalberio.midev.persistence.json.jackson.style;

import com.zalberio.midev.service.common.json.mapping.layer.v1.PaperLength;

public class MapBasicPointStyle extends AbstractStyle {
    private int m_symbol;
    private String m_fontName;
    private String m_color;
    private PaperLength m_size;

    public int getSymbol() {
        return m_symbol;
    }

    public void setSymbol(int symbol) {
        m_symbol = symbol;
    }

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
