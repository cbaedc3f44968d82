/** Stand-in for the JSON map model: a group of layers. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import java.util.List;

public class GroupLayer extends Layer {
    private List<Layer> m_layer;

    public List<Layer> getLayer() {
        return m_layer;
    }

    public void setLayer(List<Layer> layer) {
        m_layer = layer;
    }
}
