/** Stand-in for the SDK image paint: an image fill with its colour adjustments. */
package com.zalberio.midev.style;

import java.io.Serializable;

public class ImagePaint implements Serializable {
    private final ColorAdjustmentSet m_colorAdjustmentSet;

    public ImagePaint(ColorAdjustmentSet colorAdjustmentSet) {
        m_colorAdjustmentSet = colorAdjustmentSet;
    }

    public ColorAdjustmentSet getColorAdjustmentSet() {
        return m_colorAdjustmentSet;
    }
}
