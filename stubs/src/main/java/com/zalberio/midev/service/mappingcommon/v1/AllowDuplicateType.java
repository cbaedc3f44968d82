/** Stand-in for the mapping common schema: the AllowDuplicateType values. */
package com.zalberio.midev.service.mappingcommon.v1;

public enum AllowDuplicateType {
    ALL, INTERLAYER, INTRALAYER
}
