package com.zalberio.midev.service.mapping.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * Service group layer: its child layers in order.
 */
public class GroupLayer extends Layer {
    private List<Layer> m_layer;

    public List<Layer> getLayer() {
        // Created on first read, never null; insertion order is kept and duplicates are allowed.
        if (m_layer == null) {
            m_layer = new ArrayList<>();
        }
        return m_layer;
    }
}
