/** Stand-in for the SDK graduation methods. */
package com.zalberio.midev.mapping.thematics;

public enum GraduationMethod {
    SQUARE_ROOT, LOGARITHM, CONSTANT
}
