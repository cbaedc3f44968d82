/** Stand-in for the JSON map model: a layer, its description, whether it is drawn and its visibility constraints. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public abstract class Layer {
    private String m_description;
    private boolean m_renderable;
    private VisibilityConstraintList m_visibilityConstraintList;

    public String getDescription() {
        return m_description;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    public boolean isRenderable() {
        return m_renderable;
    }

    public void setRenderable(boolean renderable) {
        m_renderable = renderable;
    }

    public VisibilityConstraintList getVisibilityConstraintList() {
        return m_visibilityConstraintList;
    }

    public void setVisibilityConstraintList(VisibilityConstraintList visibilityConstraintList) {
        m_visibilityConstraintList = visibilityConstraintList;
    }
}
