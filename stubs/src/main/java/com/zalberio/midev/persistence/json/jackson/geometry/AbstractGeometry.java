/** Stand-in for the JSON geometry model: a geometry in a named coordinate system. */
package com.zalberio.midev.persistence.json.jackson.geometry;

public abstract class AbstractGeometry {
    private final String m_crs;

    protected AbstractGeometry(String crs) {
        m_crs = crs;
    }

    public String getCrs() {
        return m_crs;
    }
}
