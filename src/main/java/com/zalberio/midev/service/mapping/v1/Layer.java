/*
 * Base class for the layer types, holding the fields they share: a description, a renderable flag
 * and a visibility constraint list.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.mappingcommon.v1.VisibilityConstraintList;

/**
 * Service layer: its description, whether it is drawn (by default it is) and its visibility constraints.
 */
public abstract class Layer {
    private String m_description;
    /**
     * Boxed to tell unset from false; isRenderable maps null to true and subclasses inherit that,
     * so a new layer counts as drawn until setRenderable(false) is called.
     */
    private Boolean m_renderable;
    private VisibilityConstraintList m_visibilityConstraintList;

    public String getDescription() {
        return m_description;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    public boolean isRenderable() {
        return m_renderable == null ? true : m_renderable;
    }

    public void setRenderable(Boolean renderable) {
        m_renderable = renderable;
    }

    public VisibilityConstraintList getVisibilityConstraintList() {
        return m_visibilityConstraintList;
    }

    public void setVisibilityConstraintList(VisibilityConstraintList visibilityConstraintList) {
        m_visibilityConstraintList = visibilityConstraintList;
    }
}
