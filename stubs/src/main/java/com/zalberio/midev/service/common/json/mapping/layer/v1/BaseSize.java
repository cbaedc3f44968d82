/** Stand-in for the JSON map model: the map scale charts and symbols are drawn at, when it is used. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class BaseSize {
    private double m_mapScale;
    private boolean m_useScale;

    public double getMapScale() {
        return m_mapScale;
    }

    public void setMapScale(double mapScale) {
        m_mapScale = mapScale;
    }

    public boolean isUseScale() {
        return m_useScale;
    }

    public void setUseScale(boolean useScale) {
        m_useScale = useScale;
    }
}
