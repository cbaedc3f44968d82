/** Stand-in for the SDK data source table: a table as a data provider serves it. */
package com.zalberio.midev.data;

public interface IDataSourceTable extends ITable {
}
