/** Stand-in for the SDK point style: the symbols drawn at a point, in order. */
package com.zalberio.midev.style;

import java.util.ArrayList;
import java.util.Arrays;

public class PointStyle extends ArrayList<ISymbol> implements IPointStyle {
    public PointStyle(ISymbol[] symbols) {
        super(Arrays.asList(symbols));
    }
}
