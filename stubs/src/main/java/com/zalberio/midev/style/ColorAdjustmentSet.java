/** Stand-in for the SDK colour adjustments of an image: the colour that replaces non-white pixels. */
package com.zalberio.midev.style;

import java.awt.Color;
import java.io.Serializable;

public class ColorAdjustmentSet implements Serializable {
    private final Color m_nonWhite;

    public ColorAdjustmentSet(Color nonWhite) {
        m_nonWhite = nonWhite;
    }

    public Color getNonWhite() {
        return m_nonWhite;
    }
}
