/** Stand-in for the JSON style model: a grid inflection: the colour at a value. */
package com.zalberio.midev.persistence.json.jackson.style;

public class Inflection {
    private double m_value;
    private String m_color;

    public double getValue() {
        return m_value;
    }

    public void setValue(double value) {
        m_value = value;
    }

    public String getColor() {
        return m_color;
    }

    public void setColor(String color) {
        m_color = color;
    }
}
