/** Stand-in for the SDK fill rendition: a pattern filled with a paint at an opacity. */
package com.zalberio.midev.style;

import java.io.Serializable;

public class FillRendition implements IFillRendition, Serializable {
    private final int m_pattern;
    private final Object m_fill;
    private final Number m_opacity;

    public FillRendition(int pattern, Object fill, Number opacity) {
        m_pattern = pattern;
        m_fill = fill;
        m_opacity = opacity;
    }

    public int getPattern() {
        return m_pattern;
    }

    @Override
    public Object getFill() {
        return m_fill;
    }

    @Override
    public Number getOpacity() {
        return m_opacity;
    }
}
