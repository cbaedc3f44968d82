/** Stand-in for the SDK style utilities: finds the point or grid part of a style. */
package com.zalberio.midev.style;

public final class StyleUtilities {
    private StyleUtilities() {
    }

    public static IPointStyle getAsPointStyle(IStyle style) {
        if (style instanceof IPointStyle) {
            return (IPointStyle) style;
        }
        return style instanceof ICompositeStyle ? ((ICompositeStyle) style).getPointStyle() : null;
    }

    public static IGridStyle getGridStyle(IStyle style) {
        return style instanceof IGridStyle ? (IGridStyle) style : null;
    }

    /** The interior as it is drawn; a stand-in interior needs no refreshing. */
    public static IInterior updateInterior(IInterior interior) {
        return interior;
    }
}
