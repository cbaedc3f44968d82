/** Stand-in for the SDK feature collection: keeps its features in the order they are added. */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IFeatureCollection;
import com.zalberio.midev.feature.IFeatureMetadata;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.geometry.IGeometry;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeatureCollection implements IFeatureCollection {
    private final String m_name;
    private final IFeatureMetadata m_metadata;
    private final List<IFeature> m_features = new ArrayList<>();

    public FeatureCollection(IFeatureMetadata metadata) {
        this(null, metadata);
    }

    public FeatureCollection(String name, IFeatureMetadata metadata) {
        m_name = name;
        m_metadata = metadata;
    }

    @Override
    public String getName() {
        return m_name;
    }

    @Override
    public void add(IFeature feature) {
        m_features.add(feature);
    }

    @Override
    public Envelope getBounds() {
        Envelope bounds = null;
        for (IFeature feature : m_features) {
            for (Object value : ((Feature) feature).values()) {
                if (value instanceof IGeometry) {
                    Envelope envelope = ((IGeometry) value).getEnvelope();
                    if (bounds == null) {
                        bounds = envelope;
                    } else {
                        bounds.extend(envelope);
                    }
                }
            }
        }
        return bounds;
    }

    @Override
    public Iterator<IFeature> iterator() {
        return m_features.iterator();
    }
}
