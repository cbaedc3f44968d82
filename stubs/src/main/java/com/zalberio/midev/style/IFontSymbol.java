/** Stand-in for the SDK font symbol: a character drawn in a font. */
package com.zalberio.midev.style;

public interface IFontSymbol extends ISymbol {
    IFont getFont();
}
