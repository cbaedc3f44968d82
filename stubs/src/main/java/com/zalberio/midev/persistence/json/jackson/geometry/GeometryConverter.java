/** Stand-in for the JSON geometry converter: makes engine geometries, in its spatial info's coordinate system, from JSON points. */
package com.zalberio.midev.persistence.json.jackson.geometry;

import com.zalberio.midev.geometry.IGeometry;
import com.zalberio.midev.geometry.SpatialInfo;

public class GeometryConverter {
    private final SpatialInfo m_spatialInfo;

    public GeometryConverter(SpatialInfo spatialInfo) {
        m_spatialInfo = spatialInfo;
    }

    public IGeometry toGeometry(AbstractGeometry geometry) {
        if (geometry instanceof Point) {
            double[] coordinates = ((Point) geometry).getCoordinates();
            return new com.zalberio.midev.geometry.Point(m_spatialInfo.getCoordSys(), coordinates[0], coordinates[1]);
        }
        throw new IllegalArgumentException("Unsupported geometry: " + geometry.getClass().getName());
    }
}
