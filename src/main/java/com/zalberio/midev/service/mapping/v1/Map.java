package com.zalberio.midev.service.mapping.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * Service map: a name and its layers in drawing order.
 */
public class Map {
    private String m_name;
    private List<Layer> m_layer;

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public List<Layer> getLayer() {
        // Created on first read, so this never returns null; list order is the drawing order.
        if (m_layer == null) {
            m_layer = new ArrayList<>();
        }
        return m_layer;
    }
}
