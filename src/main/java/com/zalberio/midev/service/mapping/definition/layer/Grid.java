/*
 * Grid settings that ChartPlot uses for its domain and range grids: a style and a visibility flag
 * that defaults to false.
 */
package com.zalberio.midev.service.mapping.definition.layer;

import com.zalberio.midev.style.IStyle;

import java.io.Serializable;

public final class Grid implements Serializable {
    private IStyle m_gridStyle;
    private boolean m_gridVisible;

    public IStyle getGridStyle() {
        return m_gridStyle;
    }

    public void setGridStyle(IStyle gridStyle) {
        this.m_gridStyle = gridStyle;
    }

    public boolean isGridVisible() {
        return m_gridVisible;
    }

    public void setGridVisible(boolean gridVisible) {
        this.m_gridVisible = gridVisible;
    }
}
