/*
 * Converts between engine map objects and web-service map view types. getMapEnvelope joins the
 * bounds of the feature layers, and getMapBounds and setBounds turn an engine envelope into a
 * two-corner service envelope with Z cleared. Each get*MapView method returns its argument
 * unchanged when it is already of the requested kind. Otherwise it unmarshals the view into an
 * engine MapView, using the request's resolution or the given default. It then rebuilds the view
 * as a bounds, scale-and-center or zoom-and-center view, copying only width, height, unit and
 * background from the request.
 */
package com.zalberio.midev.service.mapping.ws.v1;

import com.zalberio.geometry.jaxb.AdapterUtilities;
import com.zalberio.geometry.jaxb.GeometryMarshaller;
import com.zalberio.midev.feature.MapView;
import com.zalberio.midev.geometry.DirectPosition;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.mapping.IFeatureLayer;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.ILayerList;
import com.zalberio.midev.mapping.IMap;
import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.mapping.jaxb.v1.MapViewUnmarshaller;
import com.zalberio.midev.service.mapping.v1.BoundsMapView;
import com.zalberio.midev.service.mapping.v1.ScaleAndCenterMapView;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;
import com.zalberio.midev.service.unit.jaxb.UnitMarshaller;
import com.zalberio.midev.unit.Length;
import com.zalberio.midev.unit.LinearUnit;

public class MapViewUtilities {

    /**
     * Private constructor: only the static helpers are meant to be used.
     */
    private MapViewUtilities() {

    }

    /**
     * The engine zoom is re-expressed in the requested linear unit by Length.convert, so the same
     * view yields different numbers for meters and kilometers.
     */
    public static Length getZoomlevel(MapView mapView, LinearUnit unit) {
        return Length.convert(mapView.getZoom(), unit);
    }

    public static double getScale(MapView mapView) {
        return mapView.getScale();
    }

    /**
     * Layers that are not feature layers are skipped; e.g. for feature layer A, raster-like layer
     * B and feature layer C, the result is A's bounds extended by C's. It is null when no feature
     * layer exists.
     */
    public static Envelope getMapEnvelope(IMap imap) {

        ILayerList layers = imap.getLayers();
        Envelope bounds = null;
        for (ILayer layer : layers) {
            if (layer instanceof IFeatureLayer) {
                IFeatureLayer flayer = (IFeatureLayer) layer;

                if (bounds == null) {
                    bounds = flayer.getBounds();
                } else {
                    // extend is called on the envelope obtained from the first feature layer, so
                    // that envelope object is the one that grows.
                    bounds.extend(flayer.getBounds());
                }
            }
        }

        return bounds;
    }

    /**
     * Returns null when the map has no feature layers; otherwise the service envelope holds the
     * lower-left position followed by the upper-right one, plus the SRS name from the envelope's
     * spatial info.
     */
    public static com.zalberio.midev.service.geometries.v1.Envelope getMapBounds(IMap imap) {

        com.zalberio.midev.service.geometries.v1.Envelope bounds = null;

        Envelope envelope = getMapEnvelope(imap);
        if (envelope != null) {
            bounds = new com.zalberio.midev.service.geometries.v1.Envelope();
            bounds.getPos().add(AdapterUtilities.getPos(resetZ(envelope.getLowerLeft())));
            bounds.getPos().add(AdapterUtilities.getPos(resetZ(envelope.getUpperRight())));
            bounds.setSrsName(AdapterUtilities.getSrsName(envelope.getSpatialInfo()));
        }

        return bounds;
    }

    /**
     * bounds must not be null: its corners are read without a check. Any bounds already on mapView
     * are replaced.
     */
    public static void setBounds(BoundsMapView mapView, Envelope bounds) throws Exception {
        com.zalberio.midev.service.geometries.v1.Envelope envelope = new com.zalberio.midev.service.geometries.v1.Envelope();
        envelope.getPos().add(AdapterUtilities.getPos(resetZ(bounds.getLowerLeft())));
        envelope.getPos().add(AdapterUtilities.getPos(resetZ(bounds.getUpperRight())));
        envelope.setSrsName(AdapterUtilities.getSrsName(bounds.getSpatialInfo()));

        mapView.setBounds(envelope);
    }

    public static BoundsMapView getBoundsMapView(com.zalberio.midev.service.mapping.v1.MapView mapView,
            int defaultMapResolution) throws Exception {

        BoundsMapView newmapview = null;

        // A resolution on the request overrides the default argument for this conversion only,
        // since the parameter is a local copy.
        if (mapView.getMapResolution() != null) {
            defaultMapResolution = mapView.getMapResolution();
        }

        // An existing BoundsMapView is returned as the same instance, so callers that change the
        // result also change the request object.
        if (mapView instanceof BoundsMapView) {
            newmapview = (BoundsMapView) mapView;
        } else {
            // The engine view computes the visible envelope from whatever kind of view came in;
            // the null third argument is passed as given.
            MapView imapView = MapViewUnmarshaller.unmarshal(mapView, defaultMapResolution, null);

            com.zalberio.midev.service.geometries.v1.Envelope envelope = GeometryMarshaller.marshal(imapView.getView());
            newmapview = new BoundsMapView();

            newmapview.setWidth(mapView.getWidth());
            newmapview.setHeight(mapView.getHeight());
            newmapview.setUnit(mapView.getUnit());
            newmapview.setBounds(envelope);
            // Map resolution, background opacity and affine transform are not carried over to the
            // new view.
            newmapview.setBackground(mapView.getBackground());
        }

        return newmapview;
    }

    public static ScaleAndCenterMapView getScaleAndCenterMapView(com.zalberio.midev.service.mapping.v1.MapView mapView,
            int defaultMapResolution) throws Exception {

        ScaleAndCenterMapView newmapview = null;

        if (mapView.getMapResolution() != null) {
            defaultMapResolution = mapView.getMapResolution();
        }

        if (mapView instanceof ScaleAndCenterMapView) {
            newmapview = (ScaleAndCenterMapView) mapView;
        } else {
            MapView imapView = MapViewUnmarshaller.unmarshal(mapView, defaultMapResolution, null);

            Point point = GeometryMarshaller.marshal(imapView.getCenter());
            newmapview = new ScaleAndCenterMapView();

            newmapview.setWidth(mapView.getWidth());
            newmapview.setHeight(mapView.getHeight());
            newmapview.setUnit(mapView.getUnit());
            newmapview.setMapCenter(point);
            // The scale is read from the unmarshalled engine view, not from any field of the
            // request.
            newmapview.setScale(getScale(imapView));
            newmapview.setBackground(mapView.getBackground());
        }

        return newmapview;
    }

    public static ZoomAndCenterMapView getZoomAndCenterMapView(com.zalberio.midev.service.mapping.v1.MapView mapView,
            int defaultMapResolution) throws Exception {

        if (mapView.getMapResolution() != null) {
            defaultMapResolution = mapView.getMapResolution();
        }

        ZoomAndCenterMapView newmapview;

        if (mapView instanceof ZoomAndCenterMapView) {
            newmapview = (ZoomAndCenterMapView) mapView;
        } else {
            MapView imapView = MapViewUnmarshaller.unmarshal(mapView, defaultMapResolution, null);

            Point point = GeometryMarshaller.marshal(imapView.getCenter());
            newmapview = new ZoomAndCenterMapView();

            newmapview.setWidth(mapView.getWidth());
            newmapview.setHeight(mapView.getHeight());
            newmapview.setUnit(mapView.getUnit());
            newmapview.setMapCenter(point);
            // The engine zoom is converted to meters before marshalling, so the zoom level of the
            // new view is always expressed in meters.
            newmapview.setZoomLevel(UnitMarshaller.marshal(getZoomlevel(imapView, LinearUnit.METER)));
            newmapview.setBackground(mapView.getBackground());
        }

        return newmapview;
    }

    /**
     * Sets Z to NaN on the given position object itself and returns that same object, so only X
     * and Y describe the corner; a null position passes through unchanged.
     */
    private static DirectPosition resetZ(DirectPosition dp) {
        if (dp != null) {
            dp.setZ(Double.NaN);
        }

        return dp;
    }

}
