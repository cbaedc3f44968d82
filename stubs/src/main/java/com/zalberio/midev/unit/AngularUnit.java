/** Stand-in for the SDK angular units. */
package com.zalberio.midev.unit;

public enum AngularUnit {
    DEGREE, MINUTE, RADIAN, SECOND
}
