/** Stand-in for the JSON map model: inflections in given colours. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class CustomInflectionCollection extends InflectionCollection {
    private InflectionColorBinList m_inflectionColorBinList;

    public InflectionColorBinList getInflectionColorBinList() {
        return m_inflectionColorBinList;
    }

    public void setInflectionColorBinList(InflectionColorBinList inflectionColorBinList) {
        m_inflectionColorBinList = inflectionColorBinList;
    }
}
