/** Stand-in for the SDK named map: a map with its view stored in the repository at a path. */
package com.zalberio.midev.mapping.resource;

import com.zalberio.midev.feature.MapView;
import com.zalberio.midev.mapping.IMap;
import com.zalberio.midev.mapping.IMapAndView;
import com.zalberio.midev.repository.spi.Resource;

public class NamedMapAndView implements IMapAndView, Resource {
    private final String m_path;
    private final IMapAndView m_mapAndView;

    public NamedMapAndView(String path, IMapAndView mapAndView) {
        m_path = path;
        m_mapAndView = mapAndView;
    }

    @Override
    public String getPath() {
        return m_path;
    }

    @Override
    public Object getUnderlyingResource() {
        return m_mapAndView;
    }

    @Override
    public IMap getMap() {
        return m_mapAndView.getMap();
    }

    @Override
    public MapView getView() {
        return m_mapAndView.getView();
    }
}
