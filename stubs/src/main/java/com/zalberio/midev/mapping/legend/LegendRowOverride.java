/** Stand-in for the SDK legend row override: the description a legend row shows instead of its own. */
package com.zalberio.midev.mapping.legend;

import java.io.Serializable;

public class LegendRowOverride implements Serializable {
    private String m_description;

    public String getDescription() {
        return m_description;
    }

    public void setDescription(String description) {
        m_description = description;
    }
}
