/** Stand-in for the table service schema: a table stored in the repository under a name. */
package com.zalberio.midev.service.table.v1;

public class NamedTable extends Table {
    private String m_name;

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }
}
