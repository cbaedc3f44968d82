/** Stand-in for the SDK horizontal alignment. */
package com.zalberio.midev.style;

public enum HorizontalAlignment {
    LEFT, CENTER, RIGHT
}
