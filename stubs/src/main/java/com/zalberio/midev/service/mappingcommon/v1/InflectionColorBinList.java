/** Stand-in for the mapping common schema: a list of inflection colours. */
package com.zalberio.midev.service.mappingcommon.v1;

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
