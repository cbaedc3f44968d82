package com.zalberio.midev.service.mapping.geojson.v1;

import java.awt.Color;

/**
 * Convenience class to marshall MapInfo Color also with a symbol scale.
 */
class ColorAndSize {

    /**
     * Both fields start null, so getSize throws a NullPointerException if called before setSize.
     */
    private java.awt.Color m_color = null;
    private Integer m_size = null;

    public Color getColor() {
        return m_color;
    }

    public void setColor(Color color) {
        m_color = color;
    }

    /**
     * Unboxes the stored Integer.
     */
    public int getSize() {
        return m_size;
    }

    public void setSize(int size) {
        m_size = size;
    }


}
