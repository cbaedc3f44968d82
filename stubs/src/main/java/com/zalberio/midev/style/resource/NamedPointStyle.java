/** Stand-in for the SDK named point style: a point style stored in the repository at a path. */
package com.zalberio.midev.style.resource;

import com.zalberio.midev.repository.spi.Resource;
import com.zalberio.midev.style.IPointStyle;
import com.zalberio.midev.style.ISymbol;

public class NamedPointStyle implements IPointStyle, Resource {
    private final String m_path;
    private final IPointStyle m_style;

    public NamedPointStyle(String path, IPointStyle style) {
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
    public int size() {
        return m_style.size();
    }

    @Override
    public ISymbol get(int index) {
        return m_style.get(index);
    }
}
