/** Stand-in for the SDK legend of a layer: its title, kind, layer name and rows in order. */
package com.zalberio.midev.mapping.legend;

import java.util.ArrayList;

public class LegendData extends ArrayList<LegendRow> {
    private final String m_title;
    private final LegendType m_type;
    private final String m_layerName;

    public LegendData(String title, LegendType type, String layerName) {
        m_title = title;
        m_type = type;
        m_layerName = layerName;
    }

    public String getTitle() {
        return m_title;
    }

    public LegendType getType() {
        return m_type;
    }

    public String getLayerName() {
        return m_layerName;
    }
}
