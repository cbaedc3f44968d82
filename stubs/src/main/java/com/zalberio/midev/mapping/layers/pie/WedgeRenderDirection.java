/** Stand-in for the direction pie wedges are drawn in. */
package com.zalberio.midev.mapping.layers.pie;

public enum WedgeRenderDirection {
    CLOCKWISE, COUNTER_CLOCKWISE
}
