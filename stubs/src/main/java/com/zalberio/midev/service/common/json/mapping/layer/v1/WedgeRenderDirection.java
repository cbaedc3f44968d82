/** Stand-in for the JSON map model: the WedgeRenderDirection values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum WedgeRenderDirection {
    CLOCKWISE, COUNTER_CLOCKWISE
}
