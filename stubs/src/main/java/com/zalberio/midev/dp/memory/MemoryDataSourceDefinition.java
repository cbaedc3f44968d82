/** Stand-in for the SDK definition of an in-memory data source; it needs no settings. */
package com.zalberio.midev.dp.memory;

public class MemoryDataSourceDefinition {
}
