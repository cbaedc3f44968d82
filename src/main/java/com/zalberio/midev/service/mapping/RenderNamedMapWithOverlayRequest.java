/*
 * Carries the inputs for rendering a named map with extra overlay layers: the view, the map name
 * and the overlay list. The image type and return-image flag are handled by MapRenderRequest.
 */
package com.zalberio.midev.service.mapping;

import com.zalberio.midev.feature.MapView;
import com.zalberio.midev.mapping.ILayer;

import java.util.List;

public class RenderNamedMapWithOverlayRequest extends MapRenderRequest
{
    private final MapView m_mapView;
    private final String m_namedMap;
    private final List<ILayer> m_overlayList;

    public RenderNamedMapWithOverlayRequest(MapView mapView,
                                            String namedMap,
                                            List<ILayer> overlayList,
                                            String imageType,
                                            boolean returnImage)
    {
        // A null image type passed here is replaced by image/png in the superclass constructor.
        super(imageType, returnImage);

        m_mapView = mapView;
        m_namedMap = namedMap;
        // The overlay list is kept by reference, so later changes a caller makes to it are visible
        // through getOverlayList.
        m_overlayList = overlayList;
    }

    public MapView getMapView()
    {
        return m_mapView;
    }

    public String getNamedMap()
    {
        return m_namedMap;
    }

    public List<ILayer> getOverlayList()
    {
        return m_overlayList;
    }
}
