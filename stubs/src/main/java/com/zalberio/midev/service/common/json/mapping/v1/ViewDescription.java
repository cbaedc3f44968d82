/** Stand-in for the JSON map model: a map view: zoom, center, bounds and whether the coordinate system is projected. */
package com.zalberio.midev.service.common.json.mapping.v1;

import com.zalberio.midev.persistence.json.jackson.geometry.Point;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Distance;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Envelope;

public class ViewDescription {
    private Distance m_zoom;
    private Point m_center;
    private Envelope m_bounds;
    private boolean m_projected;

    public Distance getZoom() {
        return m_zoom;
    }

    public void setZoom(Distance zoom) {
        m_zoom = zoom;
    }

    public Point getCenter() {
        return m_center;
    }

    public void setCenter(Point center) {
        m_center = center;
    }

    public Envelope getBounds() {
        return m_bounds;
    }

    public void setBounds(Envelope bounds) {
        m_bounds = bounds;
    }

    public boolean isProjected() {
        return m_projected;
    }

    public void setProjected(boolean projected) {
        m_projected = projected;
    }
}
