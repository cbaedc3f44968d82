/** Stand-in for the SDK grid cell builder: the table, value and location expressions, cell width, aggregator and envelope a grid is built from. */
package com.zalberio.midev.grid.idw;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.unit.Length;

public class GridCellCollectionBuilder {
    private final ITable m_table;
    private final String m_valueExpression;
    private final String m_spatialExpression;
    private final Length m_cellWidth;
    private final IGridAggregatorFactory m_aggregatorFactory;
    private Envelope m_envelope;

    public GridCellCollectionBuilder(ITable table, String valueExpression, String spatialExpression, Length cellWidth,
            IGridAggregatorFactory aggregatorFactory) {
        m_table = table;
        m_valueExpression = valueExpression;
        m_spatialExpression = spatialExpression;
        m_cellWidth = cellWidth;
        m_aggregatorFactory = aggregatorFactory;
    }

    public ITable getTable() {
        return m_table;
    }

    public String getValueExpression() {
        return m_valueExpression;
    }

    public Envelope getEnvelope() {
        return m_envelope;
    }

    public void setEnvelope(Envelope envelope) {
        m_envelope = envelope;
    }
}
