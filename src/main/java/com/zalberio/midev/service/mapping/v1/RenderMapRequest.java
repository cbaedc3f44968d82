/*
 * Bundles what a render call needs: the map, the view to draw it in, the wanted MIME type, a
 * locale, an id and two boxed flags. Because the flags are Boolean, each one can be null, true or
 * false. Unboxing isReturnImage() straight into a boolean throws NullPointerException when it was
 * never set.
 */
package com.zalberio.midev.service.mapping.v1;

/**
 * Service request to render a map in a view.
 */
public class RenderMapRequest {
    private String m_id;
    private String m_locale;
    private String m_imageMimeType;
    /**
     * Map resolves to a type in this package, not java.util.Map, which is not imported here.
     */
    private Map m_map;
    private MapView m_mapView;
    private Boolean m_returnImage;
    private Boolean m_continueOnException;

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public String getLocale() {
        return m_locale;
    }

    public void setLocale(String locale) {
        m_locale = locale;
    }

    public String getImageMimeType() {
        return m_imageMimeType;
    }

    public void setImageMimeType(String imageMimeType) {
        m_imageMimeType = imageMimeType;
    }

    public Map getMap() {
        return m_map;
    }

    public void setMap(Map map) {
        m_map = map;
    }

    public MapView getMapView() {
        return m_mapView;
    }

    public void setMapView(MapView mapView) {
        m_mapView = mapView;
    }

    public Boolean isReturnImage() {
        return m_returnImage;
    }

    public void setReturnImage(Boolean returnImage) {
        m_returnImage = returnImage;
    }

    public void setContinueOnException(Boolean continueOnException) {
        m_continueOnException = continueOnException;
    }
}
