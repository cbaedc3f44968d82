/*
 * Bundles a map definition, legend options and an output MIME type for a legend request; all three
 * are fixed once the constructor runs, as there are no setters.
 */
package com.zalberio.midev.service.mapping;

import com.zalberio.midev.service.mapping.v1.Map;

public final class GetMapLegendRequest extends Request {
    /**
     * The map type is the one in the v1 package, not the definition map used by the describe
     * replies.
     */
    private final Map m_map;
    private final LegendRequest m_legend;
    private final String m_mimeType;

    public GetMapLegendRequest(Map map, LegendRequest legend, String mimeType) {
        m_legend = legend;
        m_map = map;
        m_mimeType = mimeType;
    }

    public LegendRequest getLegend() {
        return m_legend;
    }

    public Map getMap() {
        return m_map;
    }

    public String getMimeType() {
        return m_mimeType;
    }

    @Override
    public String toString() {
        // Renders each part through its own toString, so a null part shows as null.
        return "GetMapLegendRequest{" +
                "m_map=" + m_map +
                ", m_legend=" + m_legend +
                ", m_mimeType=" + m_mimeType +
                '}';
    }
}
