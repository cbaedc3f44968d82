/*
 * Chart axis settings: one style plus separate visibility flags for the axis and for its labels.
 */
package com.zalberio.midev.service.mapping.definition.layer;

import com.zalberio.midev.style.IStyle;

import java.io.Serializable;

public final class ChartAxis implements Serializable {

    private IStyle m_axisStyle;
    /**
     * Both flags default to false, so a new axis reports itself and its labels as not visible
     * until they are set.
     */
    private boolean m_axisVisible;
    private boolean m_labelVisible;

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
