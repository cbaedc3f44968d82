/** Stand-in for the JSON map model: the chart effects, with their JSON values (the engine's names). */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum ChartEffectType {
    FLAT("FLAT"), AS_3_D("AS3D");

    private final String m_value;

    ChartEffectType(String value) {
        m_value = value;
    }

    public String value() {
        return m_value;
    }

    public static ChartEffectType fromValue(String value) {
        for (ChartEffectType type : values()) {
            if (type.m_value.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
