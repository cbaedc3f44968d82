/** Stand-in for the mapping common schema: the GraduationMethod values. */
package com.zalberio.midev.service.mappingcommon.v1;

public enum GraduationMethod {
    SQUARE_ROOT, LOGARITHM, CONSTANT
}
