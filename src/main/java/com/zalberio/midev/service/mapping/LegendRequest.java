package com.zalberio.midev.service.mapping;

import com.zalberio.midev.util.ArgumentValidator;

import java.io.Serializable;

/**
 * Request for the legend entities of a map image.
 * 
 */
public final class LegendRequest implements Serializable {
    /**
     * Width and height are always non-null; resolution may be null.
     */
    private final Integer m_imageWidth;
    private final Integer m_imageHeight;
    private final Integer m_resolution;
    private final boolean m_ignoreLegendRowOverrideVisibility;

    /**
     * Constructs request for the legend entities.
     * 
     * @param imageWidth
     *                                the width of the image (required and must not be <code>null</code>).
     * @param imageHeight
     *                                the height of the image (required and must not be <code>null</code>).
     * @param resolution
     *                                the resolution of the image.
     * @param ignoreLegendRowOverrideVisibility
     *                                <code>true</code> if the visibility of the legend row is to be ignored, <code>false</code>
     *                                otherwise.
     */
    public LegendRequest(final Integer imageWidth, final Integer imageHeight,
            final Integer resolution, final boolean ignoreLegendRowOverrideVisibility) {
        // Rejects null dimensions up front so the getters never return null for width or height.
        ArgumentValidator.assertNotNullReference("imageWidth", imageWidth);
        ArgumentValidator.assertNotNullReference("imageHeight", imageHeight);
        m_imageWidth = imageWidth;
        m_imageHeight = imageHeight;
        m_resolution = resolution;
        m_ignoreLegendRowOverrideVisibility = ignoreLegendRowOverrideVisibility;

    }

    /**
     * @return Returns the legendImageWidth.
     */
    public Integer getLegendImageWidth() {
        return m_imageWidth;
    }

    /**
     * @return Returns the legendImageHeight.
     */
    public Integer getLegendImageHeight() {
        return m_imageHeight;
    }

    /**
     * @return Returns the mapResolution.
     */
    public Integer getMapResolution() {
        return m_resolution;
    }

    /**
     * @return If true, then overridden layer visibility parameters will be ignored and all rows will be rendered.
     */
    public boolean shouldIgnoreLegendOverrideVisibility() {
        // Value comes from the ignoreLegendRowOverrideVisibility constructor argument.
        return m_ignoreLegendRowOverrideVisibility;
    }

    @Override
    public String toString() {
        return "LegendRequest{" +
                "m_imageWidth=" + m_imageWidth +
                ", m_imageHeight=" + m_imageHeight +
                ", m_resolution=" + m_resolution +
                ", m_ignoreLegendRowOverrideVisibility=" + m_ignoreLegendRowOverrideVisibility +
                '}';
    }
}
