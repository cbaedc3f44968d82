/*
 * Abstract base for label source definitions, carrying only a renderable flag that defaults to
 * false.
 */
package com.zalberio.midev.service.mapping.definition.layer;

import java.io.Serializable;

public abstract class LabelSource implements Serializable {
    private boolean m_renderable;

    public boolean isRenderable() {
        return m_renderable;
    }

    public void setRenderable(final boolean renderable) {
        m_renderable = renderable;
    }
}
