/** Stand-in for the JSON style model: an area, a line and a point style together. */
package com.zalberio.midev.persistence.json.jackson.style;

public class MapBasicCompositeStyle extends AbstractStyle {
    private AbstractStyle m_areaStyle;
    private AbstractStyle m_lineStyle;
    private AbstractStyle m_pointStyle;

    public AbstractStyle getAreaStyle() {
        return m_areaStyle;
    }

    public void setAreaStyle(AbstractStyle areaStyle) {
        m_areaStyle = areaStyle;
    }

    public AbstractStyle getLineStyle() {
        return m_lineStyle;
    }

    public void setLineStyle(AbstractStyle lineStyle) {
        m_lineStyle = lineStyle;
    }

    public AbstractStyle getPointStyle() {
        return m_pointStyle;
    }

    public void setPointStyle(AbstractStyle pointStyle) {
        m_pointStyle = pointStyle;
    }
}
