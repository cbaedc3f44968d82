/*
 * Holds a JSON v1 map, a legend request and a MIME type, all fixed at construction and exposed
 * only through getters.
 */
package com.zalberio.midev.service.mapping;

import com.zalberio.midev.service.common.json.mapping.v1.Map;

public final class RestGetMapLegendRequest extends Request
{

    final private Map m_map;
    final private LegendRequest m_legend;
    private final String m_mimeType;


    public RestGetMapLegendRequest(final Map map, final LegendRequest legend, final String mimeType)
    {
        m_legend = legend;
        m_map = map;
        m_mimeType = mimeType;
    }

    public LegendRequest getLegend()
    {
        return m_legend;
    }

    public Map getMap()
    {
        return m_map;
    }

    public String getMimeType()
    {
        return m_mimeType;
    }

    /**
     * The text is labelled GetMapLegendRequest and relies on each field's own toString; null
     * fields print as null.
     */
    @Override
    public String toString()
    {
        return "GetMapLegendRequest{" +
                "m_map=" + m_map +
                ", m_legend=" + m_legend +
                ", m_mimeType=" + m_mimeType +
                '}';
    }
}
