/** Stand-in for the JSON model's named coordinate system: its properties, of which "name" names it. */
package com.zalberio.midev.persistence.json.jackson.geometry;

import java.util.LinkedHashMap;
import java.util.Map;

public class Crs {
    private final Map<String, Object> m_properties = new LinkedHashMap<>();

    public Map<String, Object> getProperties() {
        return m_properties;
    }

    public String getSrsName() {
        return (String) m_properties.get("name");
    }
}
