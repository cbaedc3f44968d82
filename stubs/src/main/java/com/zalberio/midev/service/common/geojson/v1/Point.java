/** Stand-in for the GeoJSON model: a point's coordinate and coordinate system. */
package com.zalberio.midev.service.common.geojson.v1;

import com.zalberio.midev.persistence.json.jackson.geometry.Crs;

public class Point {
    private final Coordinate m_coordinates;
    private final Crs m_crs;

    public Point(Coordinate coordinates, Crs crs) {
        m_coordinates = coordinates;
        m_crs = crs;
    }

    public Coordinate getCoordinates() {
        return m_coordinates;
    }

    public Crs getCrs() {
        return m_crs;
    }
}
