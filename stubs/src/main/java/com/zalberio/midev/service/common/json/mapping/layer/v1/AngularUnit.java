/** Stand-in for the JSON map model: the AngularUnit values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum AngularUnit {
    DEGREE, MINUTE, RADIAN, SECOND
}
