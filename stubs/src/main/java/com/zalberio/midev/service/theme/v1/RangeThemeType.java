/** Stand-in for the theme schema: the RangeThemeType values. */
package com.zalberio.midev.service.theme.v1;

public enum RangeThemeType {
    EQUAL_COUNT, EQUAL_RANGE, NATURAL_BREAK, STANDARD_DEVIATION, BI_QUANTILE
}
