/*
 * Bundles a map name, legend options and an output MIME type for a legend request on a map stored
 * under a name; the fields are final and set only in the constructor.
 */
package com.zalberio.midev.service.mapping;

public final class GetNamedMapLegendRequest extends Request {
    /**
     * Stored under this name though the constructor parameter is called mapName.
     */
    private final String m_namedMap;
    private final LegendRequest m_legend;
    private final String m_mimeType;

    public GetNamedMapLegendRequest(String mapName, LegendRequest legend, String mimeType) {
        m_legend = legend;
        m_namedMap = mapName;
        m_mimeType = mimeType;
    }

    public LegendRequest getLegend() {
        return m_legend;
    }

    public String getNamedMap() {
        return m_namedMap;
    }

    public String getMimeType() {
        return m_mimeType;
    }

    @Override
    public String toString() {
        // The map name is wrapped in single quotes, so a null name prints as 'null'.
        return "GetNamedMapLegendRequest{" +
                "m_namedMap='" + m_namedMap + '\'' +
                ", m_legend=" + m_legend +
                ", m_mimeType=" + m_mimeType +
                '}';
    }
}
