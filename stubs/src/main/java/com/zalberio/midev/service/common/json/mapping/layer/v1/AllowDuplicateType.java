/** Stand-in for the JSON map model: the AllowDuplicateType values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum AllowDuplicateType {
    ALL, INTERLAYER, INTRALAYER
}
