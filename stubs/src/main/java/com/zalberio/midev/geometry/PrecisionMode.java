/** Stand-in for the SDK precision mode: rounds coordinates to a tolerance. */
package com.zalberio.midev.geometry;

public class PrecisionMode {
    private final double m_tolerance;

    public PrecisionMode(double tolerance) {
        m_tolerance = tolerance;
    }

    public double round(double value) {
        return m_tolerance > 0 ? Math.round(value / m_tolerance) * m_tolerance : value;
    }
}
