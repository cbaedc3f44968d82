/** Stand-in for the JSON map model: how a grid's inflections are made. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public abstract class InflectionCollection {
    private InflectionMethod m_inflectionMethod;
    private Double m_roundBy;

    public InflectionMethod getInflectionMethod() {
        return m_inflectionMethod;
    }

    public void setInflectionMethod(InflectionMethod inflectionMethod) {
        m_inflectionMethod = inflectionMethod;
    }

    public Double getRoundBy() {
        return m_roundBy;
    }

    public void setRoundBy(Double roundBy) {
        m_roundBy = roundBy;
    }
}
