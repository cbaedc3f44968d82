/** Stand-in for the units service schema: a distance and its unit. */
package com.zalberio.midev.service.units.v1;

public class Distance {
    private double m_value;
    private LinearUnit m_uom;

    public double getValue() {
        return m_value;
    }

    public void setValue(double value) {
        m_value = value;
    }

    public LinearUnit getUom() {
        return m_uom;
    }

    public void setUom(LinearUnit uom) {
        m_uom = uom;
    }
}
