/** Stand-in for when label positions are recalculated. */
package com.zalberio.midev.mapping.labeling;

public enum RecalculationType {
    ALWAYS, NEVER, OUT_OF_VIEW
}
