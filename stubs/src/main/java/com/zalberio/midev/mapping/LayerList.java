/** Stand-in for the SDK list of layers: keeps them in the order they are added. */
package com.zalberio.midev.mapping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class LayerList implements ILayerList {
    private final List<ILayer> m_layers = new ArrayList<>();

    @Override
    public boolean contains(String layerId) {
        for (ILayer layer : m_layers) {
            if (layer.getLayerId() != null && layer.getLayerId().equals(layerId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void add(ILayer layer) {
        m_layers.add(layer);
    }

    @Override
    public void add(int index, ILayer layer) {
        m_layers.add(index, layer);
    }

    @Override
    public void addAll(Collection<? extends ILayer> layers) {
        m_layers.addAll(layers);
    }

    @Override
    public Iterator<ILayer> iterator() {
        return m_layers.iterator();
    }
}
