/*
 * Builds a ZoomAndCenterMapView fluently. Each setter writes one property into a private staging
 * view and returns the builder so calls can be chained. build() copies all nine properties onto a
 * new view, so one builder can produce several views. The static build covers the common case of
 * center, zoom, width and height.
 */
package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.service.common.v1.AffineTransform;
import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;
import com.zalberio.midev.service.units.v1.Distance;
import com.zalberio.midev.service.units.v1.PaperUnit;

public final class ZoomAndCenterMapViewBuilder
{
    /**
     * Staging instance that collects the setter values; it is never handed out, and build() reads
     * it back through its getters.
     */
    private final ZoomAndCenterMapView m_mapView = new ZoomAndCenterMapView();

    public ZoomAndCenterMapViewBuilder mapCenter(final Point mapCenter)
    {
        m_mapView.setMapCenter(mapCenter);
        return this;
    }

    public ZoomAndCenterMapViewBuilder zoomLevel(final Distance zoomLevel)
    {
        m_mapView.setZoomLevel(zoomLevel);
        return this;
    }

    public ZoomAndCenterMapViewBuilder unit(final PaperUnit unit)
    {
        m_mapView.setUnit(unit);
        return this;
    }

    public ZoomAndCenterMapViewBuilder background(final String background)
    {
        m_mapView.setBackground(background);
        return this;
    }

    public ZoomAndCenterMapViewBuilder mapResolution(final Integer mapResolution)
    {
        m_mapView.setMapResolution(mapResolution);
        return this;
    }

    public ZoomAndCenterMapViewBuilder backgroundOpacity(final Double backgroundOpacity)
    {
        m_mapView.setBackgroundOpacity(backgroundOpacity);
        return this;
    }

    public ZoomAndCenterMapViewBuilder affineTransform(final AffineTransform affineTransform)
    {
        m_mapView.setAffineTransform(affineTransform);
        return this;
    }

    /**
     * Width and height take primitive doubles, so unlike the boxed resolution and opacity they
     * cannot be passed as null.
     */
    public ZoomAndCenterMapViewBuilder width(final double width)
    {
        m_mapView.setWidth(width);
        return this;
    }

    public ZoomAndCenterMapViewBuilder height(final double height)
    {
        m_mapView.setHeight(height);
        return this;
    }

    /**
     * Each call returns a fresh view filled from the staging instance, so later setter calls on
     * this builder go to the staging view and not to views already returned.
     */
    public ZoomAndCenterMapView build()
    {
        final ZoomAndCenterMapView mapView = new ZoomAndCenterMapView();
        mapView.setAffineTransform(m_mapView.getAffineTransform());
        mapView.setBackground(m_mapView.getBackground());
        mapView.setBackgroundOpacity(m_mapView.getBackgroundOpacity());
        mapView.setHeight(m_mapView.getHeight());
        mapView.setMapCenter(m_mapView.getMapCenter());
        mapView.setMapResolution(m_mapView.getMapResolution());
        mapView.setUnit(m_mapView.getUnit());
        mapView.setWidth(m_mapView.getWidth());
        mapView.setZoomLevel(m_mapView.getZoomLevel());
        return mapView;
    }

    /**
     * Properties other than the four given are never set, so unit, background, resolution, opacity
     * and transform keep whatever a new ZoomAndCenterMapView starts with.
     */
    public static ZoomAndCenterMapView build(final Point mapCenter, final Distance zoomLevel, final double width, final double height)
    {
        return new ZoomAndCenterMapViewBuilder().mapCenter(mapCenter).zoomLevel(zoomLevel).width(width).height(height).build();
    }
}
