/** Stand-in for the SDK equal-range ranges builder: keeps its settings; the engine builds the ranges. */
package com.zalberio.midev.data.range;

import com.zalberio.midev.data.ITable;

public class EqualRangesBuilder extends AbstractRangesBuilder {
    public EqualRangesBuilder(ITable table, String expression, int numRanges) {
        super(table, expression, numRanges);
    }
}
