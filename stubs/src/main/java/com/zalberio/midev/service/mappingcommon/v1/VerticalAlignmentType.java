/** Stand-in for the mapping common schema: the VerticalAlignmentType values. */
package com.zalberio.midev.service.mappingcommon.v1;

public enum VerticalAlignmentType {
    TOP, MIDDLE, BASELINE, BOTTOM
}
