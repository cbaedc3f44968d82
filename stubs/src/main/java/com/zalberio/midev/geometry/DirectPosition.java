/** Stand-in for the SDK position: x, y and a z that is NaN when there is none. */
package com.zalberio.midev.geometry;

public class DirectPosition {
    private final double m_x;
    private final double m_y;
    private double m_z;

    public DirectPosition(double x, double y, double z) {
        m_x = x;
        m_y = y;
        m_z = z;
    }

    public double getX() {
        return m_x;
    }

    public double getY() {
        return m_y;
    }

    public double getZ() {
        return m_z;
    }

    public void setZ(double z) {
        m_z = z;
    }
}
