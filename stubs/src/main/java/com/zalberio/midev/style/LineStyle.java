/** Stand-in for the SDK line style: a pattern, a width and a colour. */
package com.zalberio.midev.style;

import com.zalberio.midev.unit.PaperLength;

public class LineStyle implements ILineStyle {
    private final int m_pattern;
    private final PaperLength m_width;
    private final Object m_color;

    public LineStyle(int pattern, PaperLength width, Object color) {
        m_pattern = pattern;
        m_width = width;
        m_color = color;
    }

    public int getPattern() {
        return m_pattern;
    }

    @Override
    public PaperLength getWidth() {
        return m_width;
    }

    @Override
    public Object getColor() {
        return m_color;
    }
}
