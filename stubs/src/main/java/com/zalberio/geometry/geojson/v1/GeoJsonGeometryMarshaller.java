/** Stand-in for the JSON geometry marshaller: writes an engine point as a JSON point in its coordinate system, null in, null out. */
package com.zalberio.geometry.geojson.v1;

import com.zalberio.midev.geometry.IGeometry;
import com.zalberio.midev.geometry.IPoint;
import com.zalberio.midev.persistence.json.jackson.geometry.AbstractGeometry;
import com.zalberio.midev.persistence.json.jackson.geometry.Point;

public final class GeoJsonGeometryMarshaller {
    private GeoJsonGeometryMarshaller() {
    }

    public static AbstractGeometry marshal(IGeometry geometry) {
        if (geometry instanceof IPoint) {
            IPoint point = (IPoint) geometry;
            return new Point(new double[] {point.getX(), point.getY()}, point.getCoordSys().getSrsName(), null);
        }
        if (geometry == null) {
            return null;
        }
        throw new IllegalArgumentException("Unsupported geometry: " + geometry.getClass().getName());
    }
}
