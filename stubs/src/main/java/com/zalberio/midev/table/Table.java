/** Stand-in for the SDK table over a data source table. */
package com.zalberio.midev.table;

import com.zalberio.midev.data.IDataSourceTable;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.feature.IFeatureCollection;

public class Table implements ITable {
    private final IDataSourceTable m_dataSourceTable;

    public Table(IDataSourceTable dataSourceTable) {
        m_dataSourceTable = dataSourceTable;
    }

    @Override
    public String getName() {
        return m_dataSourceTable.getName();
    }

    @Override
    public IFeatureCollection getFeatureCollection() {
        return m_dataSourceTable.getFeatureCollection();
    }
}
