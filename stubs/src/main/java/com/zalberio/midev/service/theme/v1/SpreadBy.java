/** Stand-in for the theme schema: the SpreadBy values. */
package com.zalberio.midev.service.theme.v1;

public enum SpreadBy {
    COLOR, SIZE, NONE
}
