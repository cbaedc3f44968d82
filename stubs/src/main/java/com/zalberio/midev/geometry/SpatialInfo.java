/** Stand-in for the SDK spatial info: a coordinate system and the tolerance coordinates are kept to. */
package com.zalberio.midev.geometry;

import com.zalberio.midev.coordsys.CoordSys;
import java.io.Serializable;

public class SpatialInfo implements Serializable {
    private final CoordSys m_coordSys;

    public SpatialInfo(CoordSys coordSys) {
        m_coordSys = coordSys;
    }

    public static SpatialInfo create(CoordSys coordSys) {
        return new SpatialInfo(coordSys);
    }

    public CoordSys getCoordSys() {
        return m_coordSys;
    }

    /** The power of ten nearest below a billionth of the coordinate system's width. */
    public double getTolerance() {
        return Math.pow(10, Math.floor(Math.log10((m_coordSys.getMBR().getMaxX() - m_coordSys.getMBR().getMinX()) * 1e-9)));
    }
}
