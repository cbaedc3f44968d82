/** Stand-in for how labels are oriented to lines. */
package com.zalberio.midev.mapping.labeling;

public enum LabelRelativeOrientationType {
    FOLLOW_PATH, PARALLEL
}
