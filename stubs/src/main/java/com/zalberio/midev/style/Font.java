/** Stand-in for the SDK font: a name, a size and a paint. */
package com.zalberio.midev.style;

import com.zalberio.midev.unit.PaperLength;
import java.io.Serializable;

public class Font implements IFont, Serializable {
    private final String m_name;
    private final PaperLength m_size;
    private final Object m_paint;

    public Font(String name, PaperLength size, Object paint) {
        m_name = name;
        m_size = size;
        m_paint = paint;
    }

    public String getName() {
        return m_name;
    }

    @Override
    public PaperLength getSize() {
        return m_size;
    }

    @Override
    public Object getPaint() {
        return m_paint;
    }
}
