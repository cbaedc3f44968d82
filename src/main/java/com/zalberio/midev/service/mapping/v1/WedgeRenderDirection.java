package com.zalberio.midev.service.mapping.v1;

/**
 * Service WedgeRenderDirection values.
 */
public enum WedgeRenderDirection {
    /**
     * Direction in which a pie layer's wedges are drawn around the pie.
     */
    CLOCKWISE, COUNTER_CLOCKWISE
}
