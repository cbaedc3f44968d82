/** Stand-in for what a theme spreads over its ranges. */
package com.zalberio.midev.mapping.thematics;

public enum SpreadBy {
    COLOR, SIZE, NONE
}
