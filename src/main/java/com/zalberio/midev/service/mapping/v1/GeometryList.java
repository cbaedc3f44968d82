/*
 * Wraps a list of geometries.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.geometries.v1.Geometry;
import java.util.ArrayList;
import java.util.List;

/**
 * Service list of geometries.
 */
public class GeometryList {
    private List<Geometry> m_geometry;

    /**
     * Lazily creates the list and returns the same live instance on each call, never null, so
     * callers fill it in place.
     */
    public List<Geometry> getGeometry() {
        if (m_geometry == null) {
            m_geometry = new ArrayList<>();
        }
        return m_geometry;
    }
}
