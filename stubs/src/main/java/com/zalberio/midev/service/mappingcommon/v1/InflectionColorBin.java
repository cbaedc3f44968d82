/** Stand-in for the mapping common schema: an inflection colour. */
package com.zalberio.midev.service.mappingcommon.v1;

public class InflectionColorBin {
    private String m_color;

    public String getColor() {
        return m_color;
    }

    public void setColor(String color) {
        m_color = color;
    }
}
