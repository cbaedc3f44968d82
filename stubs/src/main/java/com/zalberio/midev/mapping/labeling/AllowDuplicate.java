/** Stand-in for where duplicate labels are allowed. */
package com.zalberio.midev.mapping.labeling;

public enum AllowDuplicate {
    ALL, INTERLAYER, INTRALAYER
}
