/** Stand-in for the JSON map model: a line chart axis. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class ChartAxis {
    private AbstractStyle m_style;
    private boolean m_label;
    private boolean m_visible;

    public AbstractStyle getStyle() {
        return m_style;
    }

    public void setStyle(AbstractStyle style) {
        m_style = style;
    }

    public boolean isLabel() {
        return m_label;
    }

    public void setLabel(boolean label) {
        m_label = label;
    }

    public boolean isVisible() {
        return m_visible;
    }

    public void setVisible(boolean visible) {
        m_visible = visible;
    }
}
