/** Stand-in for the mapping common schema: the HorizontalAlignmentType values. */
package com.zalberio.midev.service.mappingcommon.v1;

public enum HorizontalAlignmentType {
    LEFT, CENTER, RIGHT
}
