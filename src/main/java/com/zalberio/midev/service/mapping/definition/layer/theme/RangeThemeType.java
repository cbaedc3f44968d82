/*
 * Lists the five ways a range theme's bins can be computed, each paired with the string that
 * value() returns.
 */
package com.zalberio.midev.service.mapping.definition.layer.theme;

public enum RangeThemeType {

    EQUAL_COUNT("EqualCount"),
    EQUAL_RANGE("EqualRange"),
    NATURAL_BREAK("NaturalBreak"),
    STANDARD_DEVIATION("StandardDeviation"),
    BI_QUANTILE("BiQuantile");

    private final String value;

    RangeThemeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }
}
