package com.zalberio.midev.service.mapping.definition.map;

import com.zalberio.midev.service.mapping.definition.layer.Layer;

import java.io.Serializable;
import java.util.List;

/**
 * Map class that just contains a list of layers.
 *
 */
public final class Map implements Serializable{
    /**
     * Passed through by reference and may be null; the GeoJSON marshaller treats null as a map
     * with no layers.
     */
    private List<Layer> m_layers; //map layers

    /**
     * Gets the list of layers from the map
     * @return a list of layers
     */
    public List<Layer> getLayers() {
        return m_layers;
    }

    /**
     * Sets the list of layers
     * @param layers the layers
     */
    public void setLayers(List<Layer> layers) {
        m_layers = layers;
    }
}
