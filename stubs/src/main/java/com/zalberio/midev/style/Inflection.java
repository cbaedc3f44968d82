/** Stand-in for the SDK grid inflection: the colour a grid takes at a value. */
package com.zalberio.midev.style;

import java.awt.Color;
import java.io.Serializable;

public class Inflection implements Serializable {
    private final double m_value;
    private Color m_color;

    public Inflection(double value, Color color) {
        m_value = value;
        m_color = color;
    }

    public double getValue() {
        return m_value;
    }

    public Color getColor() {
        return m_color;
    }

    public void setColor(Color color) {
        m_color = color;
    }
}
