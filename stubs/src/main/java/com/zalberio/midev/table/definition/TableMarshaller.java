/** Stand-in for the SDK table definition marshaller: describes a table by its name and, when named, its path. */
package com.zalberio.midev.table.definition;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.table.resource.NamedTable;

public final class TableMarshaller {
    private TableMarshaller() {
    }

    public static Table marshall(ITable table) {
        if (table == null) {
            return null;
        }
        return new Table(table.getName(), table instanceof NamedTable ? ((NamedTable) table).getPath() : null);
    }
}
