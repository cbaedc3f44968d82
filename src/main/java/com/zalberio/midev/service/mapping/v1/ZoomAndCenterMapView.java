/*
 * Fixes the view by a center point and a zoom held as a Distance object. Unlike the scale-based
 * view, whose scale reads 0 when unset, both fields here stay null until set.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.units.v1.Distance;

/**
 * Service map view given by its center and zoom.
 */
public class ZoomAndCenterMapView extends MapView {
    private Point m_mapCenter;
    private Distance m_zoomLevel;

    public Point getMapCenter() {
        return m_mapCenter;
    }

    public void setMapCenter(Point mapCenter) {
        m_mapCenter = mapCenter;
    }

    public Distance getZoomLevel() {
        return m_zoomLevel;
    }

    public void setZoomLevel(Distance zoomLevel) {
        m_zoomLevel = zoomLevel;
    }
}
