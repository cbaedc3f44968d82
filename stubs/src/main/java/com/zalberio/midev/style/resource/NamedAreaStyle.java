/** Stand-in for the SDK named area style: an area style stored in the repository at a path. */
package com.zalberio.midev.style.resource;

import com.zalberio.midev.repository.spi.Resource;
import com.zalberio.midev.style.IAreaStyle;
import com.zalberio.midev.style.IInterior;

public class NamedAreaStyle implements IAreaStyle, Resource {
    private final String m_path;
    private final IAreaStyle m_style;

    public NamedAreaStyle(String path, IAreaStyle style) {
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
    public IInterior getInterior() {
        return m_style.getInterior();
    }
}
