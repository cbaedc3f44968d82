/** Stand-in for the SDK line chart grid: its style and whether it shows. */
package com.zalberio.midev.mapping.layers.linechart;

import com.zalberio.midev.style.IStyle;
import java.io.Serializable;

public class Grid implements Serializable {
    private IStyle m_gridStyle;
    private boolean m_visible;

    public IStyle getGridStyle() {
        return m_gridStyle;
    }

    public void setGridStyle(IStyle gridStyle) {
        m_gridStyle = gridStyle;
    }

    public boolean isVisible() {
        return m_visible;
    }

    public void setVisible(boolean visible) {
        m_visible = visible;
    }
}
