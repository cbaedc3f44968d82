/** Stand-in for the SDK equal-count ranges builder: keeps its settings; the engine builds the ranges. */
package com.zalberio.midev.data.range;

import com.zalberio.midev.data.ITable;

public class EqualCountRangesBuilder extends AbstractRangesBuilder {
    public EqualCountRangesBuilder(ITable table, String expression, int numRanges) {
        super(table, expression, numRanges);
    }
}
