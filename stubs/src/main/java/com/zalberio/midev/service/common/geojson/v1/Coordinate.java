/** Stand-in for the GeoJSON model: a longitude and a latitude. */
package com.zalberio.midev.service.common.geojson.v1;

public class Coordinate {
    private final double m_longitude;
    private final double m_latitude;

    public Coordinate(double longitude, double latitude) {
        m_longitude = longitude;
        m_latitude = latitude;
    }

    public double getLongitude() {
        return m_longitude;
    }

    public double getLatitude() {
        return m_latitude;
    }
}
