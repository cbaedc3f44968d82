/** Stand-in for the SDK aggregator whose cell values are counted; the engine applies it when it builds the grid. */
package com.zalberio.midev.grid.idw;

public class CountAggregatorFactory implements IGridAggregatorFactory {
}
