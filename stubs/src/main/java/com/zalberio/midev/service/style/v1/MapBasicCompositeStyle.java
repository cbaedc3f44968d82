/** Stand-in for the style service schema: an area, a line and a point style together. */
package com.zalberio.midev.service.style.v1;

public class MapBasicCompositeStyle extends Style {
    private Style m_areaStyle;
    private Style m_lineStyle;
    private Style m_pointStyle;

    public Style getAreaStyle() {
        return m_areaStyle;
    }

    public void setAreaStyle(Style areaStyle) {
        m_areaStyle = areaStyle;
    }

    public Style getLineStyle() {
        return m_lineStyle;
    }

    public void setLineStyle(Style lineStyle) {
        m_lineStyle = lineStyle;
    }

    public Style getPointStyle() {
        return m_pointStyle;
    }

    public void setPointStyle(Style pointStyle) {
        m_pointStyle = pointStyle;
    }
}
