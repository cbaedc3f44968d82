/*
 * Builds a definition Map from a map-and-view object. Each layer of its map is passed, in
 * iteration order, through LayerMarshaller, and the results are collected into a new list that is
 * set on the Map.
 */
package com.zalberio.midev.service.mapping;

import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.IMapAndView;
import com.zalberio.midev.service.mapping.definition.layer.Layer;
import com.zalberio.midev.service.mapping.definition.map.Map;

import java.util.ArrayList;
import java.util.List;

public final class MapMarshaller
{
    private MapMarshaller()
    {

    }

    public static Map marshal(final IMapAndView mapAndView)
    {
        final List<Layer> layers = new ArrayList<Layer>();

        // A null input still yields a Map, with an empty and non-null layer list, rather than an
        // exception.
        if (mapAndView != null) {
            for (final ILayer iLayer : mapAndView.getMap().getLayers()) {
                final Layer layer = LayerMarshaller.marshal(iLayer);
                layers.add(layer);
            }
        }

        final Map map = new Map();
        map.setLayers(layers);
        return map;
    }
}
