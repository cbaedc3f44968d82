/** Stand-in for the JSON map model: an angle and its unit. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class Angle {
    private double m_value;
    private AngularUnit m_uom;

    public double getValue() {
        return m_value;
    }

    public void setValue(double value) {
        m_value = value;
    }

    public AngularUnit getUom() {
        return m_uom;
    }

    public void setUom(AngularUnit uom) {
        m_uom = uom;
    }
}
