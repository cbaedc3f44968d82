/** Stand-in for the SDK linear units: each knows its size in meters. */
package com.zalberio.midev.unit;

public enum LinearUnit {
    METER(1d);

    private final double m_meters;

    LinearUnit(double meters) {
        m_meters = meters;
    }

    public double getMeters() {
        return m_meters;
    }
}
