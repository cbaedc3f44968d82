/** Stand-in for the JSON map model: the GraduationMethod values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum GraduationMethod {
    SQUARE_ROOT, LOGARITHM, CONSTANT
}
