/** Stand-in for the SDK named composite style: a composite style stored in the repository at a path. */
package com.zalberio.midev.style.resource;

import com.zalberio.midev.repository.spi.Resource;
import com.zalberio.midev.style.IAreaStyle;
import com.zalberio.midev.style.ICompositeStyle;
import com.zalberio.midev.style.ILineStyle;
import com.zalberio.midev.style.IPointStyle;

public class NamedCompositeStyle implements ICompositeStyle, Resource {
    private final String m_path;
    private final ICompositeStyle m_style;

    public NamedCompositeStyle(String path, ICompositeStyle style) {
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
    public IAreaStyle getAreaStyle() {
        return m_style.getAreaStyle();
    }

    @Override
    public void setAreaStyle(IAreaStyle areaStyle) {
        m_style.setAreaStyle(areaStyle);
    }

    @Override
    public ILineStyle getLineStyle() {
        return m_style.getLineStyle();
    }

    @Override
    public void setLineStyle(ILineStyle lineStyle) {
        m_style.setLineStyle(lineStyle);
    }

    @Override
    public IPointStyle getPointStyle() {
        return m_style.getPointStyle();
    }

    @Override
    public void setPointStyle(IPointStyle pointStyle) {
        m_style.setPointStyle(pointStyle);
    }
}
