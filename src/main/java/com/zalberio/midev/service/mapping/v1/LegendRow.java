/*
 * Pairs a description with image bytes.
 */
package com.zalberio.midev.service.mapping.v1;

/**
 * Service legend row: its description and image.
 */
public class LegendRow {
    private String m_description;
    private byte[] m_image;

    public String getDescription() {
        return m_description;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    /**
     * Returns the stored array itself, and the setter keeps the caller's array, so writes on
     * either side show through.
     */
    public byte[] getImage() {
        return m_image;
    }

    public void setImage(byte[] image) {
        m_image = image;
    }
}
