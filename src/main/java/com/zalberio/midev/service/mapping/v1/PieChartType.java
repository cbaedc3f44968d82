package com.zalberio.midev.service.mapping.v1;

/**
 * Service PieChartType values.
 */
public enum PieChartType {
    /**
     * Chart type of a pie layer; PieLayer holds null until set.
     */
    FULL, HALF
}
