/*
 * Holds a legend for a named layer: a title, a LegendType, the MIME type of its row images and the
 * rows themselves.
 */
package com.zalberio.midev.service.mapping.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * Service legend of a layer: its title, kind and rows, with images in one MIME type.
 */
public class Legend {
    private String m_title;
    private LegendType m_legendType;
    /**
     * One MIME type for the whole legend; each LegendRow holds only bytes, so this string is the
     * only record here of their format.
     */
    private String m_imageMimeType;
    private String m_layerName;
    private List<LegendRow> m_legendRow;

    public String getTitle() {
        return m_title;
    }

    public void setTitle(String title) {
        m_title = title;
    }

    public LegendType getLegendType() {
        return m_legendType;
    }

    public void setLegendType(LegendType legendType) {
        m_legendType = legendType;
    }

    public String getImageMimeType() {
        return m_imageMimeType;
    }

    public void setImageMimeType(String imageMimeType) {
        m_imageMimeType = imageMimeType;
    }

    public String getLayerName() {
        return m_layerName;
    }

    public void setLayerName(String layerName) {
        m_layerName = layerName;
    }

    /**
     * Creates the row list lazily and returns that same live list, never null; rows are added in
     * place.
     */
    public List<LegendRow> getLegendRow() {
        if (m_legendRow == null) {
            m_legendRow = new ArrayList<>();
        }
        return m_legendRow;
    }
}
