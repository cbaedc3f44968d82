/** Stand-in for the JSON map model: drawn between a minimum and a maximum scale. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class ScaleVisibilityConstraint extends VisibilityConstraint {
    private double m_minScale;
    private double m_maxScale;

    public double getMinScale() {
        return m_minScale;
    }

    public void setMinScale(double minScale) {
        m_minScale = minScale;
    }

    public double getMaxScale() {
        return m_maxScale;
    }

    public void setMaxScale(double maxScale) {
        m_maxScale = maxScale;
    }
}
