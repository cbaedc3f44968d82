/** Stand-in for the JSON map model: the AggregationMethod values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum AggregationMethod {
    AVERAGE, MAXIMUM, MINIMUM, COUNT, SUM
}
