/** Stand-in for the SDK point: x and y in a coordinate system. */
package com.zalberio.midev.geometry;

import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.util.DoubleRect;

public class Point implements IPoint, IFeatureGeometry {
    private final CoordSys m_coordSys;
    private final double m_x;
    private final double m_y;

    public Point(CoordSys coordSys, double x, double y) {
        m_coordSys = coordSys;
        m_x = x;
        m_y = y;
    }

    @Override
    public CoordSys getCoordSys() {
        return m_coordSys;
    }

    @Override
    public double getX() {
        return m_x;
    }

    @Override
    public double getY() {
        return m_y;
    }

    @Override
    public Envelope getEnvelope() {
        return new Envelope(new DoubleRect(m_x, m_y, m_x, m_y), new SpatialInfo(m_coordSys));
    }
}
