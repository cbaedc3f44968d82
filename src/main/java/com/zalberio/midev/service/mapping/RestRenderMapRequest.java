/*
 * Holds the inputs for rendering a JSON v1 map: the v1 map view, the map, an image type and
 * whether the rendered image is returned. All of them are fixed at construction.
 */
package com.zalberio.midev.service.mapping;

import com.zalberio.midev.service.common.json.mapping.v1.Map;
import com.zalberio.midev.service.mapping.v1.MapView;

public final class RestRenderMapRequest extends Request
{
    private final MapView m_mapView;
    private final Map m_map;
    private final String m_imageType;
    private final boolean m_returnImage;

    public RestRenderMapRequest(final MapView mapView, final Map map, final String imageType, final boolean returnImage)
    {
        // Unlike MapRenderRequest, a null image type is stored as null here rather than defaulted
        // to image/png.
        m_imageType = imageType;
        m_returnImage = returnImage;
        m_mapView = mapView;
        m_map = map;
    }

    public MapView getMapView()
    {
        return m_mapView;
    }

    public Map getMap()
    {
        return m_map;
    }

    public String getImageType()
    {
        return m_imageType;
    }

    public boolean isReturnImage()
    {
        return m_returnImage;
    }
}
