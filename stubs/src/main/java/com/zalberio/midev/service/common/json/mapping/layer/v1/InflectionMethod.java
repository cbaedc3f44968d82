/** Stand-in for the JSON map model: the InflectionMethod values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum InflectionMethod {
    EQUAL_COUNT, EQUAL_RANGE
}
