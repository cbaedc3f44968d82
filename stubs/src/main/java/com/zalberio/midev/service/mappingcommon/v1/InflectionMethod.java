/** Stand-in for the mapping common schema: the InflectionMethod values. */
package com.zalberio.midev.service.mappingcommon.v1;

public enum InflectionMethod {
    EQUAL_COUNT, EQUAL_RANGE
}
