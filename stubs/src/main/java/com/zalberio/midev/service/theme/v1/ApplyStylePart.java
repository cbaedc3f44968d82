/** Stand-in for the theme schema: the ApplyStylePart values. */
package com.zalberio.midev.service.theme.v1;

public enum ApplyStylePart {
    ALL, COLOR, SIZE
}
