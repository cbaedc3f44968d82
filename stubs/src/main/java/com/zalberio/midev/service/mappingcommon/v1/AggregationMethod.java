/** Stand-in for the mapping common schema: the AggregationMethod values. */
package com.zalberio.midev.service.mappingcommon.v1;

public enum AggregationMethod {
    AVERAGE, MAXIMUM, MINIMUM, COUNT, SUM
}
