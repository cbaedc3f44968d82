/** Stand-in for the JSON map model: drawn between a minimum and a maximum zoom. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class ZoomVisibilityConstraint extends VisibilityConstraint {
    private Distance m_minZoom;
    private Distance m_maxZoom;

    public Distance getMinZoom() {
        return m_minZoom;
    }

    public void setMinZoom(Distance minZoom) {
        m_minZoom = minZoom;
    }

    public Distance getMaxZoom() {
        return m_maxZoom;
    }

    public void setMaxZoom(Distance maxZoom) {
        m_maxZoom = maxZoom;
    }
}
