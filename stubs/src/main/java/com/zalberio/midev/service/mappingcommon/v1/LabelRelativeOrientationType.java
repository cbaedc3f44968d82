/** Stand-in for the mapping common schema: the LabelRelativeOrientationType values. */
package com.zalberio.midev.service.mappingcommon.v1;

public enum LabelRelativeOrientationType {
    FOLLOW_PATH, PARALLEL
}
