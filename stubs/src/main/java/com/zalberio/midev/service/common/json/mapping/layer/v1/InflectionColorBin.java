/** Stand-in for the JSON map model: an inflection colour. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class InflectionColorBin {
    private String m_color;

    public String getColor() {
        return m_color;
    }

    public void setColor(String color) {
        m_color = color;
    }
}
