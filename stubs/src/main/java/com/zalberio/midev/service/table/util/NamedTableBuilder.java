/** Stand-in for the table service's builder of table references. */
package com.zalberio.midev.service.table.util;

import com.zalberio.midev.service.table.v1.NamedTable;

public final class NamedTableBuilder {
    private NamedTableBuilder() {
    }

    public static NamedTable build(String name) {
        NamedTable table = new NamedTable();
        table.setName(name);
        return table;
    }
}
