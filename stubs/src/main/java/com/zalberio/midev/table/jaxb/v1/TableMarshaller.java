/** Stand-in for the table schema marshaller: a named table's definition becomes a reference to its path; other tables have no schema form here. */
package com.zalberio.midev.table.jaxb.v1;

import com.zalberio.midev.service.table.v1.NamedTable;
import com.zalberio.midev.service.table.v1.Table;

public final class TableMarshaller {
    private TableMarshaller() {
    }

    public static Table marshal(com.zalberio.midev.table.definition.Table table) {
        if (table == null || table.getPath() == null) {
            return null;
        }
        NamedTable result = new NamedTable();
        result.setName(table.getPath());
        return result;
    }
}
