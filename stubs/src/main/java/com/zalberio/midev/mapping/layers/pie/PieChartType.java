/** Stand-in for the SDK pie chart types. */
package com.zalberio.midev.mapping.layers.pie;

public enum PieChartType {
    FULL, HALF
}
