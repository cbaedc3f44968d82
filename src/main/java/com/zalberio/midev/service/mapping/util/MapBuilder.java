/*
 * Builds Map values from a name and an ordered run of layers held on a staged Map. Build copies
 * the name and all layers, in order, onto a new Map, so later adds do not reach maps already
 * built.
 */
package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.service.mapping.v1.Layer;
import com.zalberio.midev.service.mapping.v1.Map;

import java.util.List;

/**
 * Builder for a {@link com.zalberio.midev.service.mapping.v1.Map}.
 */
public final class MapBuilder {

  private final Map m_map = new Map();

  public MapBuilder name(String name) {
    m_map.setName(name);
    return this;
  }
  public MapBuilder add(Layer layer) {
    m_map.getLayer().add(layer);
    return this;
  }
  /**
   * Appends the given layers after any added before, keeping their order.
   */
  public MapBuilder addAll(List layerList) {
    m_map.getLayer().addAll(layerList);
    return this;
  }

  public Map build() {
    Map map = new Map();
    map.setName(m_map.getName());
    map.getLayer().addAll(m_map.getLayer());
    return map;
  }

  public static Map build(Layer layer) {
    return new MapBuilder().add(layer).build();
  }
  public static Map build(List layerList) {
    return new MapBuilder().addAll(layerList).build();
  }
}
