/** Stand-in for the JSON map model: the VerticalAlignmentType values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum VerticalAlignmentType {
    TOP, MIDDLE, BASELINE, BOTTOM
}
