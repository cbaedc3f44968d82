/** Stand-in for the JSON map model: the distance units, with their JSON values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum DistanceUnit {
    METER("m");

    private final String m_value;

    DistanceUnit(String value) {
        m_value = value;
    }

    public static DistanceUnit fromValue(String value) {
        for (DistanceUnit unit : values()) {
            if (unit.m_value.equals(value)) {
                return unit;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
