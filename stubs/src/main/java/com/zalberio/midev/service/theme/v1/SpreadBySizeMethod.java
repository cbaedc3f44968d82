/** Stand-in for the theme schema: the SpreadBySizeMethod values. */
package com.zalberio.midev.service.theme.v1;

public enum SpreadBySizeMethod {
    SQUARE_ROOT, LOGARITHM, CONSTANT
}
