/** Stand-in for the units service schema: the angular units. */
package com.zalberio.midev.service.units.v1;

public enum AngularUnit {
    DEGREE, MINUTE, RADIAN, SECOND
}
