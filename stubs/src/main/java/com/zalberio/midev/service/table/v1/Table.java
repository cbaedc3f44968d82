/** Stand-in for the table service schema: a table. */
package com.zalberio.midev.service.table.v1;

public abstract class Table {
}
