/** Stand-in for the SDK table definition: the serializable description of a table, its name and, for a named table, its path. */
package com.zalberio.midev.table.definition;

import java.io.Serializable;

public class Table implements Serializable {
    private final String m_name;
    private final String m_path;

    public Table(String name, String path) {
        m_name = name;
        m_path = path;
    }

    public String getName() {
        return m_name;
    }

    public String getPath() {
        return m_path;
    }
}
