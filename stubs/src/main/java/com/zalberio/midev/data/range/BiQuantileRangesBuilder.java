/** Stand-in for the SDK bi-quantile ranges builder: keeps its settings and the quantile expression. */
package com.zalberio.midev.data.range;

import com.zalberio.midev.data.ITable;

public class BiQuantileRangesBuilder extends AbstractRangesBuilder {
    private final String m_quantileExpression;

    public BiQuantileRangesBuilder(ITable table, String expression, int numRanges, String quantileExpression) {
        super(table, expression, numRanges);
        m_quantileExpression = quantileExpression;
    }

    public String getQuantileExpression() {
        return m_quantileExpression;
    }
}
