/** Stand-in for the JSON map model: inflections computed between a start and an end colour. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class ComputedInflectionCollection extends InflectionCollection {
    private String m_startColor;
    private String m_endColor;
    private int m_inflectionSize;

    public String getStartColor() {
        return m_startColor;
    }

    public void setStartColor(String startColor) {
        m_startColor = startColor;
    }

    public String getEndColor() {
        return m_endColor;
    }

    public void setEndColor(String endColor) {
        m_endColor = endColor;
    }

    public int getInflectionSize() {
        return m_inflectionSize;
    }

    public void setInflectionSize(int inflectionSize) {
        m_inflectionSize = inflectionSize;
    }
}
