package com.zalberio.midev.service.mapping.v1;

/**
 * Service base size of charts and symbols: the map scale they are drawn at, when it is used.
 */
public class BaseSize {
    private double m_mapScale;
    private Boolean m_useScale;

    public double getMapScale() {
        return m_mapScale;
    }

    public void setMapScale(double mapScale) {
        m_mapScale = mapScale;
    }

    /**
     * Null reads as false, so the map scale is not used unless this is set to true.
     */
    public boolean isUseScale() {
        return m_useScale == null ? false : m_useScale;
    }

    public void setUseScale(Boolean useScale) {
        m_useScale = useScale;
    }
}
