/*
 * Layer holding a list of LabelSource definitions, such as FeatureLabelSource, kept by reference
 * and null until set.
 */
package com.zalberio.midev.service.mapping.definition.layer;

import java.util.List;

public final class LabelLayer extends Layer {
    private List<LabelSource> m_labelSources;

    public List<LabelSource> getLabelSources() {
        return m_labelSources;
    }

    public void setLabelSources(List<LabelSource> labelSources) {
        this.m_labelSources = labelSources;
    }
}
