/** Stand-in for the SDK builder of ranges given one by one: keeps the ranges it is given. */
package com.zalberio.midev.data.range;

import com.zalberio.midev.data.ITable;
import java.util.List;

public class SimpleRangesBuilder extends AbstractRangesBuilder {
    private final List<Range> m_ranges;

    public SimpleRangesBuilder(ITable table, String expression, List<Range> ranges) {
        super(table, expression, ranges.size());
        m_ranges = ranges;
    }
}
