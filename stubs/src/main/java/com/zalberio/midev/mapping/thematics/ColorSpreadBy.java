/** Stand-in for how a theme spreads colours. */
package com.zalberio.midev.mapping.thematics;

public enum ColorSpreadBy {
    RGB
}
