package com.zalberio.midev.service.mapping.v1;

/**
 * Service BarChartType values.
 */
public enum BarChartType {
    /**
     * These are the only two choices; a bar layer holds null until one is set.
     */
    MULTIPLE, STACKED
}
