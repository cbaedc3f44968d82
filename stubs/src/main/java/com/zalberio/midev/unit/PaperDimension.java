/** Stand-in for the SDK paper dimension: a width and height in one paper unit. */
package com.zalberio.midev.unit;

import java.io.Serializable;

public class PaperDimension implements Serializable {
    private final double m_width;
    private final double m_height;
    private final PaperUnit m_unit;

    public PaperDimension(double width, double height, PaperUnit unit) {
        m_width = width;
        m_height = height;
        m_unit = unit;
    }

    public double getWidth() {
        return m_width;
    }

    public double getHeight() {
        return m_height;
    }

    public PaperUnit getUnit() {
        return m_unit;
    }
}
