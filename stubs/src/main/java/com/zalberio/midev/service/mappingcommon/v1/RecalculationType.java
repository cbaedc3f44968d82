/** Stand-in for the mapping common schema: the RecalculationType values. */
package com.zalberio.midev.service.mappingcommon.v1;

public enum RecalculationType {
    ALWAYS, NEVER, OUT_OF_VIEW
}
