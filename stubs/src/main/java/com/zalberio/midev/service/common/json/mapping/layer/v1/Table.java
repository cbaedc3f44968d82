/** Stand-in for the JSON map model: a reference to a table stored in the repository. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class Table {
    private String m_name;

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }
}
