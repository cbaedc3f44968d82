/** Stand-in for the SDK zoom visibility constraint: drawn between a minimum and a maximum zoom. */
package com.zalberio.midev.mapping;

import com.zalberio.midev.unit.Length;

public class ZoomVisibilityConstraint implements IVisibilityConstraint {
    private final Length m_minZoom;
    private final Length m_maxZoom;
    private boolean m_enabled = true;

    public ZoomVisibilityConstraint(Length minZoom, Length maxZoom) {
        m_minZoom = minZoom;
        m_maxZoom = maxZoom;
    }

    public Length getMinZoom() {
        return m_minZoom;
    }

    public Length getMaxZoom() {
        return m_maxZoom;
    }

    @Override
    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }
}
