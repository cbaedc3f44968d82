/*
 * Abstract base of the layer definitions, holding a description, a renderable flag and a list of
 * visibility constraints. Subclasses such as FeatureLayer and GroupLayer inherit these fields.
 */
package com.zalberio.midev.service.mapping.definition.layer;

import com.zalberio.midev.mapping.IVisibilityConstraint;

import java.io.Serializable;
import java.util.List;

public abstract class Layer implements Serializable {
    private String m_description;
    /**
     * Defaults to false, so a newly constructed layer is not renderable until setRenderable(true)
     * is called.
     */
    private boolean m_renderable;
    private List<IVisibilityConstraint> m_visibilityConstraints;

    public String getDescription() {
        return m_description;
    }

    public void setDescription(String description) {
        this.m_description = description;
    }

    public boolean isRenderable() {
        return m_renderable;
    }

    public void setRenderable(boolean renderable) {
        this.m_renderable = renderable;
    }

    public List<IVisibilityConstraint> getVisibilityConstraints() {
        return m_visibilityConstraints;
    }

    public void setVisibilityConstraints(List<IVisibilityConstraint> visibilityConstraints) {
        this.m_visibilityConstraints = visibilityConstraints;
    }
}
