/** Stand-in for the JSON map model: the BarChartType values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum BarChartType {
    MULTIPLE, STACKED
}
