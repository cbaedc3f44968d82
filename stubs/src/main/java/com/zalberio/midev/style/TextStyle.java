/** Stand-in for the SDK text style: the font labels are drawn in. */
package com.zalberio.midev.style;

public class TextStyle implements ITextStyle {
    private final IFont m_font;

    public TextStyle(IFont font) {
        m_font = font;
    }

    @Override
    public IFont getFont() {
        return m_font;
    }
}
