/*
 * Holds an ordered list of label sources.
 */
package com.zalberio.midev.service.mapping.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * Service label layer: its label sources.
 */
public class LabelLayer extends Layer {
    private List<LabelSource> m_labelSource;

    /**
     * Creates the list on first access and returns the same live list each time, so sources are
     * added through it.
     */
    public List<LabelSource> getLabelSource() {
        if (m_labelSource == null) {
            m_labelSource = new ArrayList<>();
        }
        return m_labelSource;
    }
}
