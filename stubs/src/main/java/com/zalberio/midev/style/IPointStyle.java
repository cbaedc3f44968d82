/** Stand-in for the SDK point style: a list of symbols. */
package com.zalberio.midev.style;

public interface IPointStyle extends IStyle {
    int size();

    ISymbol get(int index);
}
