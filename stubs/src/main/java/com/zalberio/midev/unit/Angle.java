/** Stand-in for the SDK angle: a value in an angular unit. */
package com.zalberio.midev.unit;

import java.io.Serializable;

public class Angle implements Serializable {
    private final double m_value;
    private final AngularUnit m_unit;

    public Angle(double value, AngularUnit unit) {
        m_value = value;
        m_unit = unit;
    }

    public double getValue() {
        return m_value;
    }

    public AngularUnit getUnit() {
        return m_unit;
    }
}
