/** Stand-in for the style service schema: the inflections that colour a grid. */
package com.zalberio.midev.service.style.v1;

import java.util.ArrayList;
import java.util.List;

public class MapBasicGridStyle extends Style {
    private List<Inflection> m_inflection;

    public List<Inflection> getInflection() {
        if (m_inflection == null) {
            m_inflection = new ArrayList<>();
        }
        return m_inflection;
    }
}
