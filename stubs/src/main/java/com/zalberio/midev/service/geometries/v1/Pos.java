/** Stand-in for the geometries service schema: a position; z is null when there is none. */
package com.zalberio.midev.service.geometries.v1;

public class Pos {
    private double m_x;
    private double m_y;
    private Double m_z;

    public double getX() {
        return m_x;
    }

    public void setX(double x) {
        m_x = x;
    }

    public double getY() {
        return m_y;
    }

    public void setY(double y) {
        m_y = y;
    }

    public Double getZ() {
        return m_z;
    }

    public void setZ(Double z) {
        m_z = z;
    }
}
