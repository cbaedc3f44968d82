/** Stand-in for the units service schema: the paper units. */
package com.zalberio.midev.service.units.v1;

public enum PaperUnit {
    POINT, PIXEL
}
