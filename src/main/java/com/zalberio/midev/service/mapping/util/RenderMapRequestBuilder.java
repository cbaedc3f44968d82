package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.service.mapping.v1.Map;
import com.zalberio.midev.service.mapping.v1.MapView;
import com.zalberio.midev.service.mapping.v1.RenderMapRequest;

/**
 * A Fluent API for the construction of a RenderMapRequest.
 */
public final class RenderMapRequestBuilder
{
    /**
     * Holds most values until build(). The two Boolean flags are kept in separate fields and
     * copied in by build().
     */
    private final RenderMapRequest m_request = new RenderMapRequest();
    /**
     * Left null unless set, and passed to the request as null.
     */
    private Boolean m_continueOnException;
    private Boolean m_returnImage;

    public RenderMapRequestBuilder id(String id)
    {
        m_request.setId(id);
        return  this;
    }

    public RenderMapRequestBuilder imageMimeType(String mimeType)
    {
        m_request.setImageMimeType(mimeType);
        return  this;
    }

    public RenderMapRequestBuilder map(Map map)
    {
        m_request.setMap(map);
        return  this;
    }

    public RenderMapRequestBuilder mapView(MapView mapView)
    {
        m_request.setMapView(mapView);
        return  this;
    }

    public RenderMapRequestBuilder returnImage(Boolean returnImage)
    {
        m_returnImage = returnImage;
        return  this;
    }

    public RenderMapRequestBuilder continueOnException(Boolean continueOnException)
    {
        m_continueOnException = continueOnException;
        return this;
    }

    public RenderMapRequestBuilder locale(String locale)
    {
        m_request.setLocale(locale);
        return  this;
    }

    public RenderMapRequest build()
    {
        // Builds a new request on each call, so later setter calls do not change requests already
        // built, although the Map and MapView objects are shared with them.
        RenderMapRequest request = new RenderMapRequest();
        request.setContinueOnException(m_continueOnException);
        request.setId(m_request.getId());
        request.setImageMimeType(m_request.getImageMimeType());
        request.setMap(m_request.getMap());
        request.setMapView(m_request.getMapView());
        request.setReturnImage(m_returnImage);
        request.setLocale(m_request.getLocale());
        return request;
    }

    /**
     * Helper method to generate the RenderMapRequest.
     * @param map The Map to be rendered.
     * @param mapView The MapView of the Map to be rendered.
     * @param mimeType The MimeType of the Image that will be rendered.
     * @return A RenderMapRequest
     */
    public static RenderMapRequest build(Map map, MapView mapView, String mimeType)
    {
        // The id, locale and both flags stay unset, so they are null in the result.
        return new RenderMapRequestBuilder().imageMimeType(mimeType).map(map).mapView(mapView).build();
    }

    /**
     * Helper method to generate the RenderMapRequest.
     * @param map The Map to be rendered.
     * @param mapView The MapView of the Map to be rendered.
     * @param mimeType The MimeType of the Image that will be rendered.
     * @param returnImage If true then the resultant request will return an image.
     * @return A RenderMapRequest
     */
    public static RenderMapRequest build(Map map, MapView mapView, String mimeType, Boolean returnImage)
    {
        // Same as the three-argument form, but also sets returnImage; continueOnException stays
        // null.
        return new RenderMapRequestBuilder().imageMimeType(mimeType).map(map).mapView(mapView).returnImage(returnImage).build();
    }
}
