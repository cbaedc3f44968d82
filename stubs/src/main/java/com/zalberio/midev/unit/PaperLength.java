/** Stand-in for the SDK paper length: a value in a paper unit. */
package com.zalberio.midev.unit;

import java.io.Serializable;

public class PaperLength implements Serializable {
    private final double m_value;
    private final PaperUnit m_unit;

    public PaperLength(double value, PaperUnit unit) {
        m_value = value;
        m_unit = unit;
    }

    public double getValue() {
        return m_value;
    }

    /** The value, as a bitmap symbol's height is read. */
    public double getLength() {
        return m_value;
    }

    public PaperUnit getUnit() {
        return m_unit;
    }
}
