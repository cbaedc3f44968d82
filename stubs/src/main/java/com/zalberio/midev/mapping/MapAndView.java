/** Stand-in for the SDK map with its view: keeps the two it is given. */
package com.zalberio.midev.mapping;

public class MapAndView implements IMapAndView {
    private final IMap m_map;

    public MapAndView(IMap map) {
        m_map = map;
    }

    @Override
    public IMap getMap() {
        return m_map;
    }
}
