/*
 * Serializable holder of a string list, stored as given by the setter and null until set.
 */
package com.zalberio.midev.service.mapping;

import java.io.Serializable;
import java.util.List;

public class ListNamedLayersResponse implements Serializable {
    private List<String> m_namedLayers;

    public void setNamedLayers(List<String> namedLayers) {
        m_namedLayers = namedLayers;
    }

    public List<String> getNamedLayers() {
        return m_namedLayers;
    }
}
