/** Stand-in for the SDK style merge: puts the area, line and point parts of a style into a composite style. */
package com.zalberio.midev.mapping.rendering.util;

import com.zalberio.midev.style.IAreaStyle;
import com.zalberio.midev.style.ICompositeStyle;
import com.zalberio.midev.style.ILineStyle;
import com.zalberio.midev.style.IPointStyle;
import com.zalberio.midev.style.IStyle;

public final class StyleMergeUtilities {
    private StyleMergeUtilities() {
    }

    public static void merge(ICompositeStyle target, IStyle source) {
        if (source instanceof ICompositeStyle) {
            ICompositeStyle composite = (ICompositeStyle) source;
            merge(target, composite.getAreaStyle());
            merge(target, composite.getLineStyle());
            merge(target, composite.getPointStyle());
        } else if (source instanceof IAreaStyle) {
            target.setAreaStyle((IAreaStyle) source);
        } else if (source instanceof ILineStyle) {
            target.setLineStyle((ILineStyle) source);
        } else if (source instanceof IPointStyle) {
            target.setPointStyle((IPointStyle) source);
        }
    }
}
