/** Stand-in for the SDK list of layers, in drawing order, that finds a layer by its id. */
package com.zalberio.midev.mapping;

import java.util.Collection;

public interface ILayerList extends Iterable<ILayer> {
    boolean contains(String layerId);

    void add(ILayer layer);

    void add(int index, ILayer layer);

    void addAll(Collection<? extends ILayer> layers);
}
