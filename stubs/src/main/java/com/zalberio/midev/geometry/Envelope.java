/** Stand-in for the SDK envelope: a rectangle in a coordinate system; extend unions another into it. */
package com.zalberio.midev.geometry;

import com.zalberio.midev.util.DoubleRect;
import java.io.Serializable;

public class Envelope implements Serializable {
    private final SpatialInfo m_spatialInfo;
    private double m_llx;
    private double m_lly;
    private double m_urx;
    private double m_ury;

    public Envelope(DoubleRect rect, SpatialInfo spatialInfo) {
        m_llx = rect.getMinX();
        m_lly = rect.getMinY();
        m_urx = rect.getMaxX();
        m_ury = rect.getMaxY();
        m_spatialInfo = spatialInfo;
    }

    public SpatialInfo getSpatialInfo() {
        return m_spatialInfo;
    }

    public double getLLX() {
        return m_llx;
    }

    public double getLLY() {
        return m_lly;
    }

    public double getURX() {
        return m_urx;
    }

    public double getURY() {
        return m_ury;
    }

    public DirectPosition getLowerLeft() {
        return new DirectPosition(m_llx, m_lly, Double.NaN);
    }

    public DirectPosition getUpperRight() {
        return new DirectPosition(m_urx, m_ury, Double.NaN);
    }

    public DirectPosition getCenter() {
        return new DirectPosition((m_llx + m_urx) / 2, (m_lly + m_ury) / 2, Double.NaN);
    }

    public void extend(Envelope other) {
        m_llx = Math.min(m_llx, other.m_llx);
        m_lly = Math.min(m_lly, other.m_lly);
        m_urx = Math.max(m_urx, other.m_urx);
        m_ury = Math.max(m_ury, other.m_ury);
    }
}
