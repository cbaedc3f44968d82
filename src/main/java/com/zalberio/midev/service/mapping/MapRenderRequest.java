package com.zalberio.midev.service.mapping;

/**
 * Shared base for render requests that carry an output image type and a flag saying whether the
 * rendered image is sent back.
 */
public abstract class MapRenderRequest extends Request {

	private final String m_imageType;
	private final boolean m_returnImage;
    
    /**
     * Constructs the request.
     *
     * @param imageType   the image type to be rendered
     * @param returnImage True if the rendered image should be returned, false otherwise
     */
    public MapRenderRequest(String imageType, boolean returnImage) {
    	// A null image type falls back to "image/png", so getImageType never returns null.
    	m_imageType = imageType==null ? "image/png" : imageType;    	
        m_returnImage = returnImage;
    }
    
    public String getImageType() {
		return m_imageType;
	}
    
    /**
     * Returns the same value as getImageType; the image type is kept as a MIME type string.
     */
    public String getImageMimeType(){
    	return m_imageType;
    }
    
    public boolean isReturnImage() {
		return m_returnImage;
	}
}
