/** Stand-in for the JSON map model: the PieChartType values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum PieChartType {
    FULL, HALF
}
