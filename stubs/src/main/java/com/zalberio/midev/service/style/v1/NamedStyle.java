/** Stand-in for the style service schema: a reference to a style stored in the repository. */
package com.zalberio.midev.service.style.v1;

public class NamedStyle extends Style {
    private String m_name;

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }
}
