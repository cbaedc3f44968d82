/** Stand-in for the SDK precision mode: rounds coordinates to a tolerance that is a power of ten. */
package com.zalberio.midev.geometry;

public class PrecisionMode {
    private final double m_tolerance;

    public PrecisionMode(double tolerance) {
        m_tolerance = tolerance;
    }

    public double round(double value) {
        if (m_tolerance <= 0) {
            return value;
        }
        double scale = Math.pow(10, -Math.round(Math.log10(m_tolerance)));
        return Math.round(value * scale) / scale;
    }
}
