/** Stand-in for the SDK rendered map: the image drawn for a view, encoded in its MIME type, or the URL it was stored at. */
package com.zalberio.midev.mapping.service;

import com.zalberio.midev.feature.MapView;
import com.zalberio.midev.image.ImageUtilities;
import java.awt.image.RenderedImage;

public class RenderedMap {
    private final RenderedImage m_image;
    private final String m_imageMimeType;
    private final MapView m_mapView;
    private final String m_imageURL;

    public RenderedMap(RenderedImage image, String imageMimeType, MapView mapView, String imageURL) {
        m_image = image;
        m_imageMimeType = imageMimeType;
        m_mapView = mapView;
        m_imageURL = imageURL;
    }

    public byte[] getImage() {
        return ImageUtilities.toByteArray(m_image, m_imageMimeType);
    }

    public String getImageMimeType() {
        return m_imageMimeType;
    }

    public MapView getMapView() {
        return m_mapView;
    }

    public String getImageURL() {
        return m_imageURL;
    }
}
