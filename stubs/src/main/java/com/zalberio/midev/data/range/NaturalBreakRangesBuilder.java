/** Stand-in for the SDK natural-break ranges builder: keeps its settings; the engine builds the ranges. */
package com.zalberio.midev.data.range;

import com.zalberio.midev.data.ITable;

public class NaturalBreakRangesBuilder extends AbstractRangesBuilder {
    public NaturalBreakRangesBuilder(ITable table, String expression, int numRanges) {
        super(table, expression, numRanges);
    }
}
