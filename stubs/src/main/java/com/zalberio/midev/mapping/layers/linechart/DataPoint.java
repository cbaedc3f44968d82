/** Stand-in for the SDK line chart data point: its style and whether it shows. */
package com.zalberio.midev.mapping.layers.linechart;

import com.zalberio.midev.style.IStyle;
import java.io.Serializable;

public class DataPoint implements Serializable {
    private IStyle m_dataPointStyle;
    private boolean m_visible;

    public void setDataPointStyle(IStyle dataPointStyle) {
        m_dataPointStyle = dataPointStyle;
    }

    public boolean isVisible() {
        return m_visible;
    }

    public void setVisible(boolean visible) {
        m_visible = visible;
    }
}
