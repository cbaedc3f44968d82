/** Stand-in for the mapping common schema: the Justification values. */
package com.zalberio.midev.service.mappingcommon.v1;

public enum Justification {
    LEFT, CENTER, RIGHT
}
