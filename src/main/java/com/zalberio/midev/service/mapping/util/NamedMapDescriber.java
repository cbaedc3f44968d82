package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.mapping.IMapAndView;
import com.zalberio.midev.mapping.resource.NamedMapAndView;
import com.zalberio.midev.repository.Session;
import com.zalberio.midev.repository.spi.Resource;
import com.zalberio.midev.resource.ResourceSupportHelper;
import com.zalberio.midev.service.mapping.DescribeNamedMapResponse;
import com.zalberio.midev.service.mapping.DescribeNamedResourceRequest;
import com.zalberio.midev.service.mapping.MapMarshaller;
import com.zalberio.midev.service.mapping.definition.map.Map;

/**
 * Describes a Named Map Resource in the Repository
 */
public final class NamedMapDescriber
{
    private final Session m_session;

    /**
     * Constructor
     * @param session A Repository Session
     */
    public NamedMapDescriber(Session session)
    {
        m_session = session;
    }

    /**
     * Describes the requested resource as a MapInfo Developer Service Map
     * @param  request A DescribeNamedResourceRequest
     * @return A DescribeNamedMapResponse containing the Map.
     * @throws Exception
     */
    public DescribeNamedMapResponse describe(DescribeNamedResourceRequest request) throws Exception
    {
    	DescribeNamedMapResponse response = new DescribeNamedMapResponse();
    	Map map = new Map();
		
		// The lookup requires a NamedMapAndView, so any other resource type is rejected with
		// IllegalArgumentException.
		IMapAndView iMapAndView = (IMapAndView) MappingServiceUtilities.getResource(request.getNamedResource(), NamedMapAndView.class, m_session);
		// If the lookup returns null, an empty Map is returned rather than failing.
		if (iMapAndView != null){
			iMapAndView = (IMapAndView) ResourceSupportHelper.getUnderlyingResource((Resource) iMapAndView);
			map = MapMarshaller.marshal(iMapAndView);
			}
			response.setMap(map);
			// The path is echoed exactly as requested, with no normalisation.
			response.setPath(request.getNamedResource());
			
		return response;
    }
}
