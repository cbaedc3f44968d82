/** Stand-in for the SDK grid aggregator factory: how the values that fall in one grid cell are combined. */
package com.zalberio.midev.grid.idw;

public interface IGridAggregatorFactory {
}
