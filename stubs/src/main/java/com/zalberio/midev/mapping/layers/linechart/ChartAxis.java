/** Stand-in for the SDK line chart axis: its style and whether the axis and its labels show. */
package com.zalberio.midev.mapping.layers.linechart;

import com.zalberio.midev.style.IStyle;
import java.io.Serializable;

public class ChartAxis implements Serializable {
    private IStyle m_axisStyle;
    private boolean m_axisVisible = true;
    private boolean m_labelVisible = true;

    public IStyle getAxisStyle() {
        return m_axisStyle;
    }

    public void setAxisStyle(IStyle axisStyle) {
        m_axisStyle = axisStyle;
    }

    public boolean isAxisVisible() {
        return m_axisVisible;
    }

    public void setAxisVisible(boolean axisVisible) {
        m_axisVisible = axisVisible;
    }

    public boolean isLabelVisible() {
        return m_labelVisible;
    }

    public void setLabelVisible(boolean labelVisible) {
        m_labelVisible = labelVisible;
    }
}
