/** Stand-in for the JSON map model: a paper length and its unit. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class PaperLength {
    private double m_value;
    private PaperUnit m_uom;

    public double getValue() {
        return m_value;
    }

    public void setValue(double value) {
        m_value = value;
    }

    public PaperUnit getUom() {
        return m_uom;
    }

    public void setUom(PaperUnit uom) {
        m_uom = uom;
    }
}
