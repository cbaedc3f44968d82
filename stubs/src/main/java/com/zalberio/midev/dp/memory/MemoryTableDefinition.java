/** Stand-in for the SDK definition of an in-memory table: the feature collection it serves. */
package com.zalberio.midev.dp.memory;

import com.zalberio.midev.feature.IFeatureCollection;

public class MemoryTableDefinition {
    private final IFeatureCollection m_featureCollection;

    public MemoryTableDefinition(IFeatureCollection featureCollection) {
        m_featureCollection = featureCollection;
    }

    public IFeatureCollection getFeatureCollection() {
        return m_featureCollection;
    }

    public MemoryDataProvider getDataProvider() {
        return MemoryDataProvider.getInstance();
    }
}
