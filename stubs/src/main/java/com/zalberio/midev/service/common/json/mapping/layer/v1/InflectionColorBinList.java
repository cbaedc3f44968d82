/** Stand-in for the JSON map model: a list of inflection colours. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import java.util.ArrayList;
import java.util.List;

public class InflectionColorBinList {
    private List<InflectionColorBin> m_inflectionColorBin;

    public List<InflectionColorBin> getInflectionColorBin() {
        if (m_inflectionColorBin == null) {
            m_inflectionColorBin = new ArrayList<>();
        }
        return m_inflectionColorBin;
    }
}
