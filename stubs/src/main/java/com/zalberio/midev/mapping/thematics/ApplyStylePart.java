/** Stand-in for the part of a style a theme applies. */
package com.zalberio.midev.mapping.thematics;

public enum ApplyStylePart {
    ALL, COLOR, SIZE
}
