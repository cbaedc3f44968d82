/** Stand-in for the SDK named feature label source: a label source stored in the repository at a path. */
package com.zalberio.midev.mapping.resource;

import com.zalberio.midev.collections.UniqueIDCollection;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.mapping.VisibilityConstraintList;
import com.zalberio.midev.mapping.labeling.FeatureLabelInfoBuilder;
import com.zalberio.midev.mapping.labeling.IFeatureLabelModifier;
import com.zalberio.midev.mapping.labeling.IFeatureLabelSource;
import com.zalberio.midev.mapping.labeling.LabelProperties;
import com.zalberio.midev.repository.spi.Resource;

public class NamedFeatureLabelSource implements IFeatureLabelSource, Resource {
    private final String m_path;
    private final IFeatureLabelSource m_labelSource;

    public NamedFeatureLabelSource(String path, IFeatureLabelSource labelSource) {
        m_path = path;
        m_labelSource = labelSource;
    }

    @Override
    public String getPath() {
        return m_path;
    }

    @Override
    public Object getUnderlyingResource() {
        return m_labelSource;
    }

    @Override
    public String getName() {
        return m_labelSource.getName();
    }

    @Override
    public boolean isRenderable() {
        return m_labelSource.isRenderable();
    }

    @Override
    public VisibilityConstraintList getVisibilityConstraints() {
        return m_labelSource.getVisibilityConstraints();
    }

    @Override
    public ITable getTable() {
        return m_labelSource.getTable();
    }

    @Override
    public LabelProperties getBaseProperties() {
        return m_labelSource.getBaseProperties();
    }

    @Override
    public FeatureLabelInfoBuilder getLabelInfoBuilder() {
        return m_labelSource.getLabelInfoBuilder();
    }

    @Override
    public UniqueIDCollection<IFeatureLabelModifier> getFeatureLabelModifierList() {
        return m_labelSource.getFeatureLabelModifierList();
    }
}
