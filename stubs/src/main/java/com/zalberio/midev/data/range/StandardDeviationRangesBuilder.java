/** Stand-in for the SDK standard-deviation ranges builder: keeps its settings; the engine builds the ranges. */
package com.zalberio.midev.data.range;

import com.zalberio.midev.data.ITable;

public class StandardDeviationRangesBuilder extends AbstractRangesBuilder {
    public StandardDeviationRangesBuilder(ITable table, String expression, int numRanges) {
        super(table, expression, numRanges);
    }
}
