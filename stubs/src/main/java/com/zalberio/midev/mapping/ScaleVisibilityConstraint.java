/** Stand-in for the SDK scale visibility constraint: drawn between a minimum and a maximum scale. */
package com.zalberio.midev.mapping;

public class ScaleVisibilityConstraint implements IVisibilityConstraint {
    private final double m_minScale;
    private final double m_maxScale;
    private boolean m_enabled = true;

    public ScaleVisibilityConstraint(double minScale, double maxScale) {
        m_minScale = minScale;
        m_maxScale = maxScale;
    }

    public double getMinScale() {
        return m_minScale;
    }

    public double getMaxScale() {
        return m_maxScale;
    }

    @Override
    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }
}
