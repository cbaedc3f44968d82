/** Stand-in for the JSON map model: the LabelRelativeOrientationType values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum LabelRelativeOrientationType {
    FOLLOW_PATH, PARALLEL
}
