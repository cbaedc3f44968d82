/** Stand-in for the units service schema: the linear units, with their schema values. */
package com.zalberio.midev.service.units.v1;

public enum LinearUnit {
    METER("m");

    private final String m_value;

    LinearUnit(String value) {
        m_value = value;
    }

    public String value() {
        return m_value;
    }
}
