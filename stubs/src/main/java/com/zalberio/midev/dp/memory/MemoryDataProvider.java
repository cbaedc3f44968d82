/** Stand-in for the SDK in-memory data provider: serves a feature collection as a table; it is its own only data source. */
package com.zalberio.midev.dp.memory;

import com.zalberio.midev.data.IDataSourceTable;
import com.zalberio.midev.feature.IFeatureCollection;

public final class MemoryDataProvider {
    private static final MemoryDataProvider INSTANCE = new MemoryDataProvider();

    private MemoryDataProvider() {
    }

    public static MemoryDataProvider getInstance() {
        return INSTANCE;
    }

    public MemoryDataProvider openDataSource(MemoryDataSourceDefinition definition) {
        return this;
    }

    public IDataSourceTable openTable(MemoryTableDefinition definition) {
        return createTable(definition.getFeatureCollection());
    }

    public IDataSourceTable createTable(IFeatureCollection featureCollection) {
        return new IDataSourceTable() {
            @Override
            public String getName() {
                return featureCollection.getName();
            }

            @Override
            public IFeatureCollection getFeatureCollection() {
                return featureCollection;
            }
        };
    }
}
