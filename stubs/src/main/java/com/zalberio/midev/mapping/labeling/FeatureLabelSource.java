/** Stand-in for the SDK feature label source: a table, its label text builder, base properties and label themes. */
package com.zalberio.midev.mapping.labeling;

import com.zalberio.midev.collections.UniqueIDCollection;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.mapping.VisibilityConstraintList;

public class FeatureLabelSource implements IFeatureLabelSource {
    private final ITable m_table;
    private final FeatureLabelInfoBuilder m_labelInfoBuilder;
    private final UniqueIDCollection<IFeatureLabelModifier> m_modifiers = new UniqueIDCollection<>();
    private final VisibilityConstraintList m_visibilityConstraints = new VisibilityConstraintList();
    private LabelProperties m_baseProperties;
    private String m_name;
    private boolean m_renderable = true;

    public FeatureLabelSource(ITable table, FeatureLabelInfoBuilder labelInfoBuilder) {
        m_table = table;
        m_labelInfoBuilder = labelInfoBuilder;
    }

    @Override
    public ITable getTable() {
        return m_table;
    }

    @Override
    public FeatureLabelInfoBuilder getLabelInfoBuilder() {
        return m_labelInfoBuilder;
    }

    @Override
    public UniqueIDCollection<IFeatureLabelModifier> getFeatureLabelModifierList() {
        return m_modifiers;
    }

    @Override
    public LabelProperties getBaseProperties() {
        return m_baseProperties;
    }

    public void setBaseProperties(LabelProperties baseProperties) {
        m_baseProperties = baseProperties;
    }

    @Override
    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    @Override
    public boolean isRenderable() {
        return m_renderable;
    }

    public void setRenderable(boolean renderable) {
        m_renderable = renderable;
    }

    @Override
    public VisibilityConstraintList getVisibilityConstraints() {
        return m_visibilityConstraints;
    }
}
