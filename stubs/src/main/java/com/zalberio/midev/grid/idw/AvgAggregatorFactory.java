/** Stand-in for the SDK aggregator whose cell values are averaged; the engine applies it when it builds the grid. */
package com.zalberio.midev.grid.idw;

public class AvgAggregatorFactory implements IGridAggregatorFactory {
}
