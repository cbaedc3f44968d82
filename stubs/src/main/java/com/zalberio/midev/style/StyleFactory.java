/** Stand-in for the SDK style factory: makes area styles from a colour, an opacity, a background, a border and a pattern. */
package com.zalberio.midev.style;

import java.awt.Color;

public final class StyleFactory {
    private static final int SOLID = 2;

    private StyleFactory() {
    }

    public static IAreaStyle createAreaStyle(Color foreground, Double opacity, Color background, ILineStyle border, Integer pattern) {
        if (foreground == null) {
            return new AreaStyle(border, IInterior.NONE);
        }
        return new AreaStyle(border, new Interior(background, new FillRendition(pattern == null ? SOLID : pattern, foreground, opacity)));
    }

    public static IAreaStyle createAreaStyle(Color foreground, Color background, ILineStyle border) {
        return createAreaStyle(foreground, null, background, border, null);
    }
}
