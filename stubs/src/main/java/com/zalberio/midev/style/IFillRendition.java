/** Stand-in for the SDK fill rendition: a fill paint and its opacity. */
package com.zalberio.midev.style;

public interface IFillRendition {
    Object getFill();

    Number getOpacity();
}
