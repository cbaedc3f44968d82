package com.zalberio.midev.service.mapping.geojson.v1;

import java.awt.Color;

/**
 * Convenience class to marshall MapInfo Color also with a symbol scale.
 */
class ColorAndSize {

    /**
     * Both fields start null; a null size means no size was set.
     */
    private java.awt.Color m_color = null;
    private Integer m_size = null;

    public Color getColor() {
        return m_color;
    }

    public void setColor(Color color) {
        m_color = color;
    }

    public Integer getSize() {
        return m_size;
    }

    public void setSize(Integer size) {
        m_size = size;
    }


}
