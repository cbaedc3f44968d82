/** Stand-in for the SDK named line style: a line style stored in the repository at a path. */
package com.zalberio.midev.style.resource;

import com.zalberio.midev.repository.spi.Resource;
import com.zalberio.midev.style.ILineStyle;
import com.zalberio.midev.unit.PaperLength;

public class NamedLineStyle implements ILineStyle, Resource {
    private final String m_path;
    private final ILineStyle m_style;

    public NamedLineStyle(String path, ILineStyle style) {
        m_path = path;
        m_style = style;
    }

    @Override
    public String getPath() {
        return m_path;
    }

    @Override
    public Object getUnderlyingResource() {
        return m_style;
    }

    @Override
    public Object getColor() {
        return m_style.getColor();
    }

    @Override
    public PaperLength getWidth() {
        return m_style.getWidth();
    }
}
