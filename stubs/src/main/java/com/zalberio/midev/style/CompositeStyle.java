/** Stand-in for the SDK composite style: holds an area, a line and a point style. */
package com.zalberio.midev.style;

public class CompositeStyle implements ICompositeStyle {
    private IAreaStyle m_areaStyle;
    private ILineStyle m_lineStyle;
    private IPointStyle m_pointStyle;

    public CompositeStyle(IAreaStyle areaStyle, ILineStyle lineStyle, IPointStyle pointStyle) {
        m_areaStyle = areaStyle;
        m_lineStyle = lineStyle;
        m_pointStyle = pointStyle;
    }

    @Override
    public IAreaStyle getAreaStyle() {
        return m_areaStyle;
    }

    @Override
    public void setAreaStyle(IAreaStyle areaStyle) {
        m_areaStyle = areaStyle;
    }

    @Override
    public ILineStyle getLineStyle() {
        return m_lineStyle;
    }

    @Override
    public void setLineStyle(ILineStyle lineStyle) {
        m_lineStyle = lineStyle;
    }

    @Override
    public IPointStyle getPointStyle() {
        return m_pointStyle;
    }

    @Override
    public void setPointStyle(IPointStyle pointStyle) {
        m_pointStyle = pointStyle;
    }
}
