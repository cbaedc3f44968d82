/** Stand-in for the SDK rectangle: an envelope as a geometry. */
package com.zalberio.midev.geometry;

import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.util.DoubleRect;

public class Rectangle implements IRectangle, IFeatureGeometry {
    private final Envelope m_envelope;

    public Rectangle(Envelope envelope) {
        m_envelope = envelope;
    }

    @Override
    public CoordSys getCoordSys() {
        return m_envelope.getSpatialInfo().getCoordSys();
    }

    @Override
    public Envelope getEnvelope() {
        return new Envelope(new DoubleRect(m_envelope.getLLX(), m_envelope.getLLY(), m_envelope.getURX(), m_envelope.getURY()),
                m_envelope.getSpatialInfo());
    }
}
