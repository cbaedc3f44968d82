/** Stand-in for the SDK font symbol: a character code in a font. */
package com.zalberio.midev.style;

public class FontSymbol implements IFontSymbol {
    private final int m_code;
    private final IFont m_font;

    public FontSymbol(int code, IFont font) {
        m_code = code;
        m_font = font;
    }

    public int getCode() {
        return m_code;
    }

    @Override
    public IFont getFont() {
        return m_font;
    }
}
