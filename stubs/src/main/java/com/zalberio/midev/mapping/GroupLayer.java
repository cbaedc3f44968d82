/** Stand-in for the SDK group layer: holds its child layers in order. */
package com.zalberio.midev.mapping;

import java.util.Iterator;

public class GroupLayer extends AbstractLayer implements IGroupLayer {
    private final ILayerList m_layers = new LayerList();

    public GroupLayer() {
        super("GroupLayer");
    }

    public ILayerList getGroupLayerList() {
        return m_layers;
    }

    @Override
    public Iterator<ILayer> iterator() {
        return m_layers.iterator();
    }
}
