/*
 * Adds a center point and a scale to the paper settings of MapView; the scale is a primitive
 * double, so it reads 0 when never set, while the center stays null.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.geometries.v1.Point;

/**
 * Service map view given by its center and scale.
 */
public class ScaleAndCenterMapView extends MapView {
    private Point m_mapCenter;
    private double m_scale;

    public Point getMapCenter() {
        return m_mapCenter;
    }

    public void setMapCenter(Point mapCenter) {
        m_mapCenter = mapCenter;
    }

    public double getScale() {
        return m_scale;
    }

    public void setScale(double scale) {
        m_scale = scale;
    }
}
