/** Stand-in for the JSON map model: a label source and whether it is drawn. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public abstract class LabelSource {
    private boolean m_renderable;

    public boolean isRenderable() {
        return m_renderable;
    }

    public void setRenderable(boolean renderable) {
        m_renderable = renderable;
    }
}
