/** Stand-in for the SDK named table: a table stored in the repository at a path. */
package com.zalberio.midev.table.resource;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.feature.IFeatureCollection;
import com.zalberio.midev.repository.spi.Resource;

public class NamedTable implements ITable, Resource {
    private final String m_path;
    private final ITable m_table;

    public NamedTable(String path, ITable table) {
        m_path = path;
        m_table = table;
    }

    @Override
    public String getPath() {
        return m_path;
    }

    @Override
    public Object getUnderlyingResource() {
        return m_table;
    }

    @Override
    public String getName() {
        return m_table.getName();
    }

    @Override
    public IFeatureCollection getFeatureCollection() {
        return m_table.getFeatureCollection();
    }
}
