/** Stand-in for the SDK legend row: a description and the image drawn beside it. */
package com.zalberio.midev.mapping.legend;

import java.awt.image.RenderedImage;

public class LegendRow {
    private final String m_description;
    private final RenderedImage m_image;

    public LegendRow(String description, RenderedImage image) {
        m_description = description;
        m_image = image;
    }

    public String getDescription() {
        return m_description;
    }

    public RenderedImage getImage() {
        return m_image;
    }
}
