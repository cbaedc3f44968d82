/** Stand-in for the SDK bar chart types. */
package com.zalberio.midev.mapping.layers.bar;

public enum BarChartType {
    MULTIPLE, STACKED
}
