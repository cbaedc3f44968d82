/** Stand-in for the JSON map model: the RangeThemeType values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum RangeThemeType {
    EQUAL_COUNT, EQUAL_RANGE, NATURAL_BREAK, STANDARD_DEVIATION, BI_QUANTILE
}
