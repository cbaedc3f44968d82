/** Stand-in for the SDK default label styles of individual value label themes: plain text label properties. */
package com.zalberio.midev.mapping.labeling;

import com.zalberio.midev.mapping.thematics.BinMapFactory;

public class TextStylesProvider implements BinMapFactory.StyleProvider<TextLabelProperties> {
    @Override
    public TextLabelProperties getStyle(int index) {
        return new TextLabelProperties();
    }
}
