/*
 * Layer holding a list of child layers that may themselves be GroupLayers, so groups can nest.
 */
package com.zalberio.midev.service.mapping.definition.layer;

import java.util.List;

public final class GroupLayer extends Layer {
    private List<Layer> m_layers;

    public List<Layer> getLayers() {
        return m_layers;
    }

    public void setLayers(List<Layer> layers) {
        m_layers = layers;
    }
}
