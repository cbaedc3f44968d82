/** Stand-in for the JSON style model: a reference to a style stored in the repository. */
package com.zalberio.midev.persistence.json.jackson.style;

public class NamedStyle extends AbstractStyle {
    private String m_name;

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }
}
