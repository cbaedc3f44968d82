/** Stand-in for the SDK length: a value in a linear unit, convertible to another unit. */
package com.zalberio.midev.unit;

import java.io.Serializable;

public class Length implements Serializable {
    private final double m_value;
    private final LinearUnit m_unit;

    public Length(double value, LinearUnit unit) {
        m_value = value;
        m_unit = unit;
    }

    public double getValue() {
        return m_value;
    }

    public LinearUnit getUnit() {
        return m_unit;
    }

    public static Length convert(Length length, LinearUnit unit) {
        return new Length(length.getValue() * length.getUnit().getMeters() / unit.getMeters(), unit);
    }
}
