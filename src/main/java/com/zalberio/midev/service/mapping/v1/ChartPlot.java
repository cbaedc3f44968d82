/*
 * Holds a line chart plot's style, its domain and range grids and whether its outline shows.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.style.v1.Style;

/**
 * Service line chart plot: its style, outline and grids.
 */
public class ChartPlot {
    private Style m_style;
    /**
     * Both grids are null until set; a Grid that is present reports itself visible unless told
     * otherwise.
     */
    private Grid m_domainGrid;
    private Grid m_rangeGrid;
    /**
     * Null when unset; isVisibleOutline reads null as false, so the outline shows only after
     * setVisibleOutline(true).
     */
    private Boolean m_visibleOutline;

    public Style getStyle() {
        return m_style;
    }

    public void setStyle(Style style) {
        m_style = style;
    }

    public Grid getDomainGrid() {
        return m_domainGrid;
    }

    public void setDomainGrid(Grid domainGrid) {
        m_domainGrid = domainGrid;
    }

    public Grid getRangeGrid() {
        return m_rangeGrid;
    }

    public void setRangeGrid(Grid rangeGrid) {
        m_rangeGrid = rangeGrid;
    }

    public boolean isVisibleOutline() {
        return m_visibleOutline == null ? false : m_visibleOutline;
    }

    public void setVisibleOutline(Boolean visibleOutline) {
        m_visibleOutline = visibleOutline;
    }
}
