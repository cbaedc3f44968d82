/** Stand-in for the SDK paper units: each knows its size in inches (a pixel's depends on the resolution). */
package com.zalberio.midev.unit;

public enum PaperUnit {
    POINT(1d / 72d), PIXEL(Double.NaN);

    private final double m_inches;

    PaperUnit(double inches) {
        m_inches = inches;
    }

    public double toInches(double value, int resolution) {
        return this == PIXEL ? value / resolution : value * m_inches;
    }
}
