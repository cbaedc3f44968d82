/** Stand-in for the SDK map with its view: keeps the two it is given. */
package com.zalberio.midev.mapping;

import com.zalberio.midev.feature.MapView;

public class MapAndView implements IMapAndView {
    private final IMap m_map;
    private final MapView m_view;

    public MapAndView(IMap map, MapView view) {
        m_map = map;
        m_view = view;
    }

    @Override
    public IMap getMap() {
        return m_map;
    }

    @Override
    public MapView getView() {
        return m_view;
    }
}
