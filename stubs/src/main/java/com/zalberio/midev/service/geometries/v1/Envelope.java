/** Stand-in for the geometries service schema: an envelope, from its lower left to its upper right position. */
package com.zalberio.midev.service.geometries.v1;

import java.util.ArrayList;
import java.util.List;

public class Envelope extends FeatureGeometry {
    private List<Pos> m_pos;

    public List<Pos> getPos() {
        if (m_pos == null) {
            m_pos = new ArrayList<>();
        }
        return m_pos;
    }
}
