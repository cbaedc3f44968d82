/*
 * Serializable holder of a string list, stored as given by the setter and null until set.
 */
package com.zalberio.midev.service.mapping;

import java.io.Serializable;
import java.util.List;

public class ListNamedMapsResponse implements Serializable {
    private List<String> m_namedMaps;

    public void setNamedMaps(List<String> namedMaps) {
        m_namedMaps = namedMaps;
    }

    public List<String> getNamedMaps() {
        return m_namedMaps;
    }
}
