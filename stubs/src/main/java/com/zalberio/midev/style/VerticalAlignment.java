/** Stand-in for the SDK vertical alignment. */
package com.zalberio.midev.style;

public enum VerticalAlignment {
    TOP, MIDDLE, BASELINE, BOTTOM
}
