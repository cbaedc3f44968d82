/** Stand-in for the SDK's simple style factory: builds pens, brushes and font symbols. */
package com.zalberio.midev.style;

import com.zalberio.midev.unit.PaperLength;
import java.awt.Color;

public final class SimpleStyleFactory {
    private SimpleStyleFactory() {
    }

    public static ISymbol create30CompatibleSymbol(int code, Color color, PaperLength size) {
        return new FontSymbol(code, new Font("3.0 Compatible", size, color));
    }

    public static ILineStyle createPen(int pattern, PaperLength width, Color color) {
        return new LineStyle(pattern, width, color);
    }

    public static IInterior createBrush(int pattern, Color foreground, Color background, boolean transparent) {
        return new Interior(transparent ? null : background, new FillRendition(pattern, foreground, null));
    }
}
