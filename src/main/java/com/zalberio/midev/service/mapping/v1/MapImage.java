/*
 * Plain mutable bean with no checks: each getter returns its field as last set, null until then,
 * and setImage stores the caller's array itself rather than a copy, so later writes to that array
 * show through getImage.
 */
package com.zalberio.midev.service.mapping.v1;

/**
 * Service rendered map: the image, or its URL, its MIME type and the view it shows.
 */
public class MapImage {
    private String m_imageMimeType;
    private byte[] m_image;
    private String m_imageURL;
    private MapView m_mapView;

    public String getImageMimeType() {
        return m_imageMimeType;
    }

    public void setImageMimeType(String imageMimeType) {
        m_imageMimeType = imageMimeType;
    }

    public byte[] getImage() {
        return m_image;
    }

    public void setImage(byte[] image) {
        m_image = image;
    }

    public String getImageURL() {
        return m_imageURL;
    }

    public void setImageURL(String imageURL) {
        m_imageURL = imageURL;
    }

    public MapView getMapView() {
        return m_mapView;
    }

    public void setMapView(MapView mapView) {
        m_mapView = mapView;
    }
}
