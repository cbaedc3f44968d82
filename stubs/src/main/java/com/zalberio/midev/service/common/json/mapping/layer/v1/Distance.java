/** Stand-in for the JSON map model: a distance and its unit. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class Distance {
    private DistanceUnit m_uom;
    private double m_value;

    public DistanceUnit getUom() {
        return m_uom;
    }

    public void setUom(DistanceUnit uom) {
        m_uom = uom;
    }

    public double getValue() {
        return m_value;
    }

    public void setValue(double value) {
        m_value = value;
    }
}
