package com.zalberio.midev.service.mapping.jaxb.v1;

import com.zalberio.midev.mapping.service.RenderedMap;
import com.zalberio.midev.service.mapping.v1.MapImage;
import com.zalberio.midev.service.mapping.v1.MapView;

/**
 * RenderedMap marshaller.
 *
 */
public class RenderedMapMarshaller {

    /**
     * Static utility holder; it is not meant to be instantiated.
     */
    private RenderedMapMarshaller() { }


    /**
     * Marshals the renderedMap to a MapImage, taking the previous map view into account.
     *
     * @param renderedMap The renderedMap to marshal.
     * @param oldMapView  the previous map view
     * @return A MapImage
     * @throws Exception If an error occurs.
     */
    public static MapImage marshal(RenderedMap renderedMap, MapView oldMapView) throws Exception {
        MapImage mapImage = new MapImage();
        mapImage.setImageMimeType(renderedMap.getImageMimeType());
        // The map view is built with the previous view taken into account.
        mapImage.setMapView(MapViewMarshaller.marshal(renderedMap.getMapView(), oldMapView));
        // Exactly one of the image bytes or the image URL is set, and a non-null URL takes
        // precedence over the bytes.
        if(renderedMap.getImageURL() == null) {
            mapImage.setImage(renderedMap.getImage());
        }
        else {
            mapImage.setImageURL(renderedMap.getImageURL());
        }
        return mapImage;
    }

    /**
     * Marshals the renderedMap to a MapImage.
     *
     * @param renderedMap The renderedMap to marshal.
     * @return A MapImage.
     * @throws Exception If an error occurs.
     */
    public static MapImage marshal(RenderedMap renderedMap) throws Exception {
        MapImage mapImage = new MapImage();
        mapImage.setImageMimeType(renderedMap.getImageMimeType());
        // This overload has no previous view to compare against.
        mapImage.setMapView(MapViewMarshaller.marshal(renderedMap.getMapView()));
        if(renderedMap.getImageURL() == null) {
            mapImage.setImage(renderedMap.getImage());
        }
        else {
            mapImage.setImageURL(renderedMap.getImageURL());
        }
        return mapImage;
    }
}
