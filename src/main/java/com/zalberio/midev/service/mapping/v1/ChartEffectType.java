package com.zalberio.midev.service.mapping.v1;

/**
 * Service ChartEffectType values.
 */
public enum ChartEffectType {
    /**
     * These are the only two choices; a bar layer holds null until one is set.
     */
    FLAT, AS_3_D
}
