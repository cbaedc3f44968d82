/** Stand-in for the JSON map model: the Justification values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum Justification {
    LEFT, CENTER, RIGHT
}
