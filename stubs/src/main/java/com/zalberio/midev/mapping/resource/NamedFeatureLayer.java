/** Stand-in for the SDK named layer: a feature layer stored in the repository at a path. */
package com.zalberio.midev.mapping.resource;

import com.zalberio.midev.collections.UniqueIDCollection;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.mapping.IFeatureLayer;
import com.zalberio.midev.mapping.VisibilityConstraintList;
import com.zalberio.midev.mapping.thematics.IFeatureStyleModifier;
import com.zalberio.midev.repository.spi.Resource;

public class NamedFeatureLayer implements IFeatureLayer, Resource {
    private final String m_path;
    private final IFeatureLayer m_layer;

    public NamedFeatureLayer(String path, IFeatureLayer layer) {
        m_path = path;
        m_layer = layer;
    }

    @Override
    public String getPath() {
        return m_path;
    }

    @Override
    public Object getUnderlyingResource() {
        return m_layer;
    }

    @Override
    public String getLayerId() {
        return m_layer.getLayerId();
    }

    @Override
    public void setLayerId(String layerId) {
        m_layer.setLayerId(layerId);
    }

    @Override
    public String getDescription() {
        return m_layer.getDescription();
    }

    @Override
    public boolean isRenderable() {
        return m_layer.isRenderable();
    }

    @Override
    public void setRenderable(boolean renderable) {
        m_layer.setRenderable(renderable);
    }

    @Override
    public VisibilityConstraintList getVisibilityConstraints() {
        return m_layer.getVisibilityConstraints();
    }

    @Override
    public ITable getTable() {
        return m_layer.getTable();
    }

    @Override
    public UniqueIDCollection<IFeatureStyleModifier> getFeatureStyleModifierList() {
        return m_layer.getFeatureStyleModifierList();
    }

    @Override
    public Boolean showLineDirection() {
        return m_layer.showLineDirection();
    }

    @Override
    public String getNamedLabelSourceRef() {
        return m_layer.getNamedLabelSourceRef();
    }

    @Override
    public Envelope getBounds() {
        return m_layer.getBounds();
    }
}
