package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.repository.Resource;
import com.zalberio.midev.repository.Session;
import com.zalberio.midev.resource.ResourceSupportHelper;
import com.zalberio.midev.service.mapping.DescribeNamedLayerResponse;
import com.zalberio.midev.service.mapping.DescribeNamedResourceRequest;
import com.zalberio.midev.service.mapping.LayerMarshaller;
import com.zalberio.midev.service.mapping.definition.layer.Layer;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;

/**
 * Describes a Named Layer Resource in the Repository
 */
public final class NamedLayerDescriber
{
    private final Session m_session;

    /**
     * Constructor
     * @param session A Repository Session
     */
    public NamedLayerDescriber(Session session)
    {
        m_session = session;
    }

    /**
     * Describes the requested resource as a MapInfo Developer Service Layer
     * @param  request A DescribeNamedResourceRequest
     * @return A DescribeNamedLayerResponse containing the Layer.
     * @throws Exception
     */
    public DescribeNamedLayerResponse describe(DescribeNamedResourceRequest request) throws Exception
    {
		// The session passed in is used as is and is neither opened nor closed here; the caller
		// owns it.
		ILayer ilayer = MappingServiceUtilities.getResource(request.getNamedResource(), ILayer.class, m_session);
		// Repository resources are unwrapped so the marshaller gets the concrete layer.
		if(ilayer instanceof Resource)
		{
		    ilayer = (ILayer) ResourceSupportHelper.getUnderlyingResource((com.zalberio.midev.repository.spi.Resource)ilayer);
		}
		
		DescribeNamedLayerResponse response = new DescribeNamedLayerResponse();
		// The layer is set on the response before the null check, but a null layer still ends in
		// an exception, so such a response is never returned.
		final Layer layer = LayerMarshaller.marshal(ilayer);
		response.setLayer(layer);
		if (layer == null)
			throw new MappingRuntimeException("E033005", ilayer.getClass().getSimpleName());
		return response;
    }
}
