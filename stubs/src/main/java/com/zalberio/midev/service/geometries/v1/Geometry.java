/** Stand-in for the geometries service schema: a geometry in a named coordinate system. */
package com.zalberio.midev.service.geometries.v1;

public abstract class Geometry {
    private String m_srsName;

    public String getSrsName() {
        return m_srsName;
    }

    public void setSrsName(String srsName) {
        m_srsName = srsName;
    }
}
