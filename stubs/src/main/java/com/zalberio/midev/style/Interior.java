/** Stand-in for the SDK interior: a list of fill renditions over a background colour. */
package com.zalberio.midev.style;

import java.awt.Color;
import java.util.ArrayList;

public class Interior extends ArrayList<IFillRendition> implements IInterior {
    private final Color m_background;

    public Interior(Color background, IFillRendition... renditions) {
        m_background = background;
        for (IFillRendition rendition : renditions) {
            add(rendition);
        }
    }

    @Override
    public Color getBackground() {
        return m_background;
    }
}
