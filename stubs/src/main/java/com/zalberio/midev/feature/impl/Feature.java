/** Stand-in for the SDK feature: keeps the values set on its attributes. */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IFeatureMetadata;
import com.zalberio.midev.geometry.IFeatureGeometry;
import com.zalberio.midev.grid.GridFormatDataset;
import com.zalberio.midev.style.IStyle;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Feature implements IFeature {
    private final IFeatureMetadata m_metadata;
    private final Map<String, Object> m_values = new HashMap<>();

    public Feature(IFeatureMetadata metadata) {
        m_metadata = metadata;
    }

    public void setAttribute(String name, Object value) {
        m_values.put(name, value);
    }

    @Override
    public Object getAttribute(String name) {
        return m_values.get(name);
    }

    Collection<Object> values() {
        return m_values.values();
    }

    public void setFeatureGeometry(String name, IFeatureGeometry geometry) {
        setAttribute(name, geometry);
    }

    @Override
    public void setRasterDataset(String name, GridFormatDataset dataset) {
        setAttribute(name, dataset);
    }

    @Override
    public void setStyle(String name, IStyle style) {
        setAttribute(name, style);
    }
}
