/** Stand-in for the geometry schema marshaller: copies engine points, rectangles and envelopes into the schema beans, null in, null out. */
package com.zalberio.geometry.jaxb;

import com.zalberio.midev.geometry.DirectPosition;
import com.zalberio.midev.geometry.IFeatureGeometry;
import com.zalberio.midev.geometry.IPoint;
import com.zalberio.midev.geometry.IRectangle;
import com.zalberio.midev.service.geometries.v1.Envelope;
import com.zalberio.midev.service.geometries.v1.FeatureGeometry;
import com.zalberio.midev.service.geometries.v1.Point;

public final class GeometryMarshaller {
    private GeometryMarshaller() {
    }

    public static Point marshal(IPoint point) {
        if (point == null) {
            return null;
        }
        Point result = new Point();
        result.setPos(AdapterUtilities.getPos(new DirectPosition(point.getX(), point.getY(), Double.NaN)));
        result.setSrsName(point.getCoordSys().getSrsName());
        return result;
    }

    public static Envelope marshal(com.zalberio.midev.geometry.Envelope envelope) {
        if (envelope == null) {
            return null;
        }
        Envelope result = new Envelope();
        result.getPos().add(AdapterUtilities.getPos(envelope.getLowerLeft()));
        result.getPos().add(AdapterUtilities.getPos(envelope.getUpperRight()));
        result.setSrsName(AdapterUtilities.getSrsName(envelope.getSpatialInfo()));
        return result;
    }

    public static FeatureGeometry marshal(IFeatureGeometry geometry) {
        if (geometry instanceof IPoint) {
            return marshal((IPoint) geometry);
        }
        if (geometry instanceof IRectangle) {
            return marshal(geometry.getEnvelope());
        }
        if (geometry == null) {
            return null;
        }
        throw new IllegalArgumentException("Unsupported geometry: " + geometry.getClass().getName());
    }
}
