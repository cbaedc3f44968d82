/** Stand-in for the geometries service schema: a point. */
package com.zalberio.midev.service.geometries.v1;

public class Point extends FeatureGeometry {
    private Pos m_pos;

    public Pos getPos() {
        return m_pos;
    }

    public void setPos(Pos pos) {
        m_pos = pos;
    }
}
