/** Stand-in for the JSON map model: the HorizontalAlignmentType values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum HorizontalAlignmentType {
    LEFT, CENTER, RIGHT
}
