/** Stand-in for the SDK map: keeps its name and layers. */
package com.zalberio.midev.mapping;

public class Map implements IMap {
    private final ILayerList m_layers = new LayerList();
    private String m_name;

    @Override
    public ILayerList getLayers() {
        return m_layers;
    }

    public String getName() {
        return m_name;
    }

    @Override
    public void setName(String name) {
        m_name = name;
    }
}
