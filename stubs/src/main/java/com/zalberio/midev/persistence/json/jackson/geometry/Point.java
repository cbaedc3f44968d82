/** Stand-in for the JSON geometry model: a point's coordinates and bounding box. */
package com.zalberio.midev.persistence.json.jackson.geometry;

public class Point extends AbstractGeometry {
    private final double[] m_coordinates;
    private final double[] m_bbox;

    public Point(double[] coordinates, String crs, double[] bbox) {
        super(crs);
        m_coordinates = coordinates;
        m_bbox = bbox;
    }

    public double[] getCoordinates() {
        return m_coordinates;
    }
}
