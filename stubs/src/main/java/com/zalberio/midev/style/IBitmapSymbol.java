/** Stand-in for the SDK bitmap symbol. */
package com.zalberio.midev.style;

import com.zalberio.midev.unit.PaperLength;

public interface IBitmapSymbol extends ISymbol {
    PaperLength getHeight();

    ColorAdjustmentSet getColorAdjustments();
}
