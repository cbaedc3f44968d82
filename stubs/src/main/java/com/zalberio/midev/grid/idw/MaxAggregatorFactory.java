/** Stand-in for the SDK aggregator whose cell values are the largest taken; the engine applies it when it builds the grid. */
package com.zalberio.midev.grid.idw;

public class MaxAggregatorFactory implements IGridAggregatorFactory {
}
