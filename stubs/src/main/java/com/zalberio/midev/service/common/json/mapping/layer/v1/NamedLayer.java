/** Stand-in for the JSON map model: a layer stored in the repository under a name. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class NamedLayer extends Layer {
    private String m_name;
    private String m_namedTableRef;

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public String getNamedTableRef() {
        return m_namedTableRef;
    }

    public void setNamedTableRef(String namedTableRef) {
        m_namedTableRef = namedTableRef;
    }
}
