/** Stand-in for the geometry schema unmarshaller: makes engine points and rectangles from the schema beans, null in, null out. */
package com.zalberio.geometry.jaxb;

import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.geometry.IFeatureGeometry;
import com.zalberio.midev.geometry.IGeometry;
import com.zalberio.midev.geometry.IPoint;
import com.zalberio.midev.geometry.IRectangle;
import com.zalberio.midev.geometry.Rectangle;
import com.zalberio.midev.geometry.SpatialInfo;
import com.zalberio.midev.service.geometries.v1.Envelope;
import com.zalberio.midev.service.geometries.v1.FeatureGeometry;
import com.zalberio.midev.service.geometries.v1.Geometry;
import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.geometries.v1.Pos;
import com.zalberio.midev.util.DoubleRect;

public final class GeometryUnmarshaller {
    private GeometryUnmarshaller() {
    }

    public static IPoint unmarshal(Point point) {
        if (point == null) {
            return null;
        }
        return new com.zalberio.midev.geometry.Point(AdapterUtilities.getCoordSys(point.getSrsName()), point.getPos().getX(), point.getPos().getY());
    }

    public static IRectangle unmarshal(Envelope envelope) {
        if (envelope == null) {
            return null;
        }
        CoordSys coordSys = AdapterUtilities.getCoordSys(envelope.getSrsName());
        Pos lowerLeft = envelope.getPos().get(0);
        Pos upperRight = envelope.getPos().get(1);
        return new Rectangle(new com.zalberio.midev.geometry.Envelope(
                new DoubleRect(lowerLeft.getX(), lowerLeft.getY(), upperRight.getX(), upperRight.getY()), new SpatialInfo(coordSys)));
    }

    public static IFeatureGeometry unmarshal(FeatureGeometry geometry) {
        return (IFeatureGeometry) unmarshal((Geometry) geometry);
    }

    public static IGeometry unmarshal(Geometry geometry) {
        if (geometry instanceof Point) {
            return unmarshal((Point) geometry);
        }
        if (geometry instanceof Envelope) {
            return unmarshal((Envelope) geometry);
        }
        if (geometry == null) {
            return null;
        }
        throw new IllegalArgumentException("Unsupported geometry: " + geometry.getClass().getName());
    }
}
