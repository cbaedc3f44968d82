/** Stand-in for the mapping common schema: drawn between a minimum and a maximum zoom. */
package com.zalberio.midev.service.mappingcommon.v1;

import com.zalberio.midev.service.units.v1.Distance;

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
