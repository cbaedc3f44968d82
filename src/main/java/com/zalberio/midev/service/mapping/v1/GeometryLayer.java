/*
 * Holds a list of geometries and one Style for all of them; both are null until set, and the
 * GeometryList creates its inner list lazily.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.style.v1.Style;

/**
 * Service geometry layer: geometries drawn in one style.
 */
public class GeometryLayer extends Layer {
    private GeometryList m_geometryList;
    private Style m_style;

    public GeometryList getGeometryList() {
        return m_geometryList;
    }

    public void setGeometryList(GeometryList geometryList) {
        m_geometryList = geometryList;
    }

    public Style getStyle() {
        return m_style;
    }

    public void setStyle(Style style) {
        m_style = style;
    }
}
