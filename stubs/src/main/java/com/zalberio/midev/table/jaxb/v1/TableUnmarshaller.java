/** Stand-in for the table schema unmarshaller: a table reference is resolved to the named table stored at its path; null in, null out. */
package com.zalberio.midev.table.jaxb.v1;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.repository.JCRUtilities;
import com.zalberio.midev.repository.Repository;
import com.zalberio.midev.repository.Session;
import com.zalberio.midev.service.table.v1.NamedTable;
import com.zalberio.midev.service.table.v1.Table;
import com.zalberio.midev.tabledepot.TableDepot;

public final class TableUnmarshaller {
    private TableUnmarshaller() {
    }

    public static ITable unmarshal(Table table) {
        if (table == null) {
            return null;
        }
        if (!(table instanceof NamedTable)) {
            throw new IllegalArgumentException("Unsupported table: " + table);
        }
        String path = JCRUtilities.getAbsolutePath(((NamedTable) table).getName());
        try (Session session = Repository.login()) {
            return (ITable) session.getResource(path, new TableDepot());
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
