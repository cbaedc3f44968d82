/** Stand-in for the JSON style model: the inflections that colour a grid. */
package com.zalberio.midev.persistence.json.jackson.style;

import java.util.ArrayList;
import java.util.List;

public class MapBasicGridStyle extends AbstractStyle {
    private List<Inflection> m_inflection;

    public List<Inflection> getInflection() {
        if (m_inflection == null) {
            m_inflection = new ArrayList<>();
        }
        return m_inflection;
    }
}
