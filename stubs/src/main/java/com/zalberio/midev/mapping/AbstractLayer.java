/** Stand-in for the SDK base of the layers: an id, a description, the renderable flag and the visibility constraints. */
package com.zalberio.midev.mapping;

public abstract class AbstractLayer implements ILayer {
    private final VisibilityConstraintList m_visibilityConstraints = new VisibilityConstraintList();
    private String m_layerId;
    private String m_description;
    private boolean m_renderable = true;

    protected AbstractLayer(String layerId) {
        m_layerId = layerId;
    }

    @Override
    public String getLayerId() {
        return m_layerId;
    }

    @Override
    public void setLayerId(String layerId) {
        m_layerId = layerId;
    }

    @Override
    public String getDescription() {
        return m_description;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    @Override
    public boolean isRenderable() {
        return m_renderable;
    }

    @Override
    public void setRenderable(boolean renderable) {
        m_renderable = renderable;
    }

    @Override
    public VisibilityConstraintList getVisibilityConstraints() {
        return m_visibilityConstraints;
    }
}
