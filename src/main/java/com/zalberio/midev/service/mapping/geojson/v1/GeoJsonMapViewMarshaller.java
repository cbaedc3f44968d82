/*
 * Builds the GeoJSON view description for a zoom-and-center map view. The center's SRS name drives
 * the result: it selects the coordinate system, goes into the center point, and names the CRS of
 * the bounds. The zoom distance is converted unit by unit. The center becomes a Jackson point that
 * keeps Z when Z is present. The bounds are the coordinate system's full extent, not an area
 * worked out from the zoom and center.
 */
package com.zalberio.midev.service.mapping.geojson.v1;

import com.zalberio.geometry.jaxb.AdapterUtilities;
import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.coordsys.factory.CoordSysFactory;
import com.zalberio.midev.coordsys.util.CoordSysUtilities;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.geometry.SpatialInfo;
import com.zalberio.midev.persistence.json.jackson.geometry.Crs;
import com.zalberio.midev.service.common.geojson.v1.Coordinate;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Distance;
import com.zalberio.midev.service.common.json.mapping.layer.v1.DistanceUnit;
import com.zalberio.midev.service.common.json.mapping.v1.ViewDescription;
import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.geometries.v1.Pos;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;
import com.zalberio.midev.util.DoubleRect;

import java.util.ArrayList;
import java.util.List;

public final class GeoJsonMapViewMarshaller {

    private GeoJsonMapViewMarshaller() {}

    public static ViewDescription marshallViewDescription(final ZoomAndCenterMapView mapView) {
        final ViewDescription viewDescription = new ViewDescription();

        // The coordinate system resolved from this SRS name supplies both the projected flag and
        // the bounding rectangle used below.
        String srsName = mapView.getMapCenter().getSrsName();
        CoordSys coordSys = CoordSysFactory.getDefaultCoordSysFactory().getCoordSys(srsName);
        viewDescription.setZoom(marshalDistance(mapView.getZoomLevel()));
        Point xmlPoint = mapView.getMapCenter();
        Pos pos = xmlPoint.getPos();
        double x = pos.getX();
        double y = pos.getY();
        // The coordinate array has two entries unless Z is set. For example, x=10 and y=20 give
        // [10, 20], and adding z=5 gives [10, 20, 5]. The point's CRS is the center's own SRS
        // name.
        com.zalberio.midev.persistence.json.jackson.geometry.Point jacksonPoint = new com.zalberio.midev.persistence.json.jackson.geometry.Point(pos.getZ() == null ? new double[] {x, y} : new double[] {x, y, pos.getZ()},  xmlPoint.getSrsName(), null);

        viewDescription.setCenter(jacksonPoint);
        viewDescription.setProjected(CoordSysUtilities.isProjected(coordSys));
        // The bounds come from the coordinate system's MBR. Every view sharing this SRS therefore
        // gets the same bounds, whatever its zoom or center.
        DoubleRect mapEnvelope = coordSys.getMBR();
        Envelope envelope = new Envelope(mapEnvelope, new SpatialInfo(coordSys));

        com.zalberio.midev.service.geometries.v1.Envelope geoMapEnvelope = new com.zalberio.midev.service.geometries.v1.Envelope();
        // Lower-left is added before upper-right, and marshallBBox keeps that order, so the bbox
        // reads as two corners: minimum first, maximum second.
        geoMapEnvelope.getPos().add(AdapterUtilities.getPos(envelope.getLowerLeft()));
        geoMapEnvelope.getPos().add(AdapterUtilities.getPos(envelope.getUpperRight()));
        geoMapEnvelope.setSrsName(srsName);
        viewDescription.setBounds(marshalEnvelope(geoMapEnvelope));
        return viewDescription;
    }

    private static com.zalberio.midev.service.common.json.mapping.layer.v1.Envelope marshalEnvelope(final com.zalberio.midev.service.geometries.v1.Envelope gridEnvelope) {
        if (gridEnvelope == null) {
            return null;
        }

        com.zalberio.midev.service.common.json.mapping.layer.v1.Envelope geoJsonEnvelope = new com.zalberio.midev.service.common.json.mapping.layer.v1.Envelope();
        geoJsonEnvelope.setBbox(marshallBBox(gridEnvelope.getPos()));
        geoJsonEnvelope.setCrs(marshalCrs(gridEnvelope.getSrsName()));
        return geoJsonEnvelope;
    }

    private static Crs marshalCrs(String srsName) {
        Crs crs = new Crs();
        // A null SRS name is written into the CRS name property as "epsg:4326".
        srsName = srsName == null ? "epsg:4326" : srsName;
        crs.getProperties().put("name", srsName);
        return crs;
    }

    private static List<Coordinate> marshallBBox(final List<Pos> poses) {
        final List<Coordinate> bbox = new ArrayList<>();
        for (final Pos pos : poses) {
            // Only the 2D part of each position is marshalled
            bbox.add(new Coordinate(pos.getX(), pos.getY()));
        }
        return bbox;
    }

    private static Distance marshalDistance(com.zalberio.midev.service.units.v1.Distance cellWidth) {
        final Distance distance = new Distance();
        // The unit is carried across by its string value, not by enum identity, and the numeric
        // value is copied unchanged.
        distance.setUom(DistanceUnit.fromValue(cellWidth.getUom().value()));
        distance.setValue(cellWidth.getValue());
        return distance;
    }
}
