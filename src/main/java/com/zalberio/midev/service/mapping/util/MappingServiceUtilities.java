/*
 * Turns repository resources for maps, layers, feature label sources and styles into service
 * response objects, and converts any failure into a ServiceException. Each single-name describe
 * method checks the requested name, opens a repository session in a try-with-resources block and
 * passes the request to a describer bound to that session. The plural variants share one session
 * and describer across all names and record a failure per entry instead of aborting.
 * describeNamedStyle and getMapView instead load through the two-argument getResource, which logs
 * in and out its own session. wrapException chooses a localized error code from the root cause or
 * the exception type.
 */
package com.zalberio.midev.service.mapping.util;

import com.zalberio.geometry.jaxb.GeometryMarshaller;
import com.zalberio.midev.common.EnvinsaRuntimeException;
import com.zalberio.midev.dp.tab.UnknownTABVersionException;
import com.zalberio.midev.feature.MapView;
import com.zalberio.midev.mapping.IMapAndView;
import com.zalberio.midev.repository.JCRUtilities;
import com.zalberio.midev.repository.Repository;
import com.zalberio.midev.repository.Session;
import com.zalberio.midev.repository.spi.Resource;
import com.zalberio.midev.repository.utils.RepositoryUtilities;
import com.zalberio.midev.resource.ResourceSupportHelper;
import com.zalberio.midev.service.common.v1.MapInfoDeveloperException;
import com.zalberio.midev.service.mapping.DescribeNamedFeatureLabelSourceResponse;
import com.zalberio.midev.service.mapping.DescribeNamedFeatureLabelSourcesResponse;
import com.zalberio.midev.service.mapping.DescribeNamedLayerResponse;
import com.zalberio.midev.service.mapping.DescribeNamedLayersResponse;
import com.zalberio.midev.service.mapping.DescribeNamedMapResponse;
import com.zalberio.midev.service.mapping.DescribeNamedMapsResponse;
import com.zalberio.midev.service.mapping.DescribeNamedResourceRequest;
import com.zalberio.midev.service.mapping.DescribeNamedResourcesRequest;
import com.zalberio.midev.service.mapping.NamedLabelSourceDescriber;
import com.zalberio.midev.service.mapping.v1.DescribeNamedStyleRequest;
import com.zalberio.midev.service.mapping.v1.DescribeNamedStyleResponse;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.mapping.ws.v1.MissingLabelSourceNameException;
import com.zalberio.midev.service.mapping.ws.v1.MissingLayerNameException;
import com.zalberio.midev.service.mapping.ws.v1.MissingMapNameException;
import com.zalberio.midev.service.mapping.ws.v1.MissingStyleNameException;
import com.zalberio.midev.service.mapping.ws.v1.ServiceException;
import com.zalberio.midev.service.style.jaxb.v1.StyleMarshaller;
import com.zalberio.midev.service.style.v1.Style;
import com.zalberio.midev.service.unit.jaxb.UnitMarshaller;
import com.zalberio.midev.style.IAreaStyle;
import com.zalberio.midev.style.ICompositeStyle;
import com.zalberio.midev.style.ILineStyle;
import com.zalberio.midev.style.IPointStyle;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.resource.NamedAreaStyle;
import com.zalberio.midev.style.resource.NamedLineStyle;
import com.zalberio.midev.style.resource.NamedPointStyle;
import com.zalberio.midev.tabledepot.TableDepot;
import com.zalberio.midev.unit.PaperDimension;
import com.zalberio.midev.util.AbstractMapInfoException;
import com.zalberio.midev.util.AbstractMapInfoRuntimeException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Utilities for the MappingService.
 */
public final class MappingServiceUtilities
{
    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private MappingServiceUtilities()
    {
        //Empty Constructor
    }

    /**
     * Returns the MapInfo Developer Resource as a MapInfo Developer Service Map
     * @param  request A DescribeNamedMapRequest
     * @return A DescribeNamedMapResponse containing the Map.
     * @throws ServiceException
     */
    public static DescribeNamedMapResponse describeNamedMap(DescribeNamedResourceRequest request) throws  ServiceException
    {
        // Left unassigned here; the compiler accepts the later return because the catch block
        // always throws.
        DescribeNamedMapResponse response;
        try
        {
            // A null, empty or whitespace-only name is rejected before any login. Because it is
            // thrown inside the try, it passes through wrapException and surfaces as a
            // ServiceException like any other failure.
            if(request.getNamedResource() == null || request.getNamedResource().trim().length() == 0) throw new MissingMapNameException();

			// The session is closed when the block exits, including when describe throws, and that
			// happens before the outer catch runs.
			try (Session session =  Repository.login();)
			{
				NamedMapDescriber namedMapDescriber = new NamedMapDescriber(session);
				response = namedMapDescriber.describe(request);
			}
        }
        catch (Exception e)
        {
            // The ServiceException carries the original message, the localized developer exception
            // and the original exception as its cause.
            final MapInfoDeveloperException exception = wrapException(e, request.getLocale());
            throw new ServiceException(e.getMessage(), exception, e);
        }
        return response;
    }

    /**
     * Returns a list of MapInfo Developer Resources as a MapInfo Developer Service Map
     * @param  request A DescribeNamedMapsRequest
     * @return A DescribeNamedMapsResponse containing a list of Maps; a Map that could not be described carries an error message.
     * @throws ServiceException
     */
    public static DescribeNamedMapsResponse describeNamedMaps(DescribeNamedResourcesRequest request) throws  ServiceException
    {
        try
        {
            DescribeNamedMapsResponse response = new DescribeNamedMapsResponse();

            // Only a null or empty list is rejected here. Blank entries inside the list reach the
            // describer, and any failure they cause becomes that entry's error message.
            if(request.getNamedResources() == null || request.getNamedResources().isEmpty()) throw new MissingMapNameException();

			try (Session session =  Repository.login();)
			{
				List<String> namedMaps =  request.getNamedResources();
				// One describer, and so one session, serves every name in the list.
				NamedMapDescriber namedMapDescriber = new NamedMapDescriber(session);
				List<DescribeNamedMapResponse> describeNamedMapResponses = new ArrayList<>();
				for (String namedMap : namedMaps)
				{
					// Created before the inner try so an object exists to hold the error message
					// if describe throws; on success it is replaced by the describer's result.
					DescribeNamedMapResponse describeNamedMapResponse = new DescribeNamedMapResponse();
					try
					{
						final DescribeNamedResourceRequest describeNamedMapRequest = new DescribeNamedResourceRequest();
						describeNamedMapRequest.setNamedResource(namedMap);
						describeNamedMapResponse = namedMapDescriber.describe(describeNamedMapRequest);
					}
					catch (Exception ex)
					{
						// A failing name does not stop the loop; only its message is recorded, and
						// the remaining names are still described.
						describeNamedMapResponse.setErrorMessage(ex.getMessage());
					}
					// Set after the try, so every entry, failed or not, carries the name exactly
					// as requested, replacing any path the describer set.
					describeNamedMapResponse.setPath(namedMap);
					describeNamedMapResponses.add(describeNamedMapResponse);
				}
				response.setDescribeNamedMapsResponse(describeNamedMapResponses);
			}
			
            return response;
        }
        catch (Exception e)
        {
            final MapInfoDeveloperException exception = wrapException(e, request.getLocale());
            throw new ServiceException(e.getMessage(), exception, e);
        }
    }

    /**
     * Returns the MapInfo Developer Resource as a MapInfo Developer Service DescribeNamedLayerResponse
     * @param  request A DescribeNamedLayerRequest
     * @return A DescribeNamedLayerResponse containing the Layer.
     * @throws ServiceException
     */
    public static DescribeNamedLayerResponse describeNamedLayer(DescribeNamedResourceRequest request) throws  ServiceException
    {
        DescribeNamedLayerResponse response;
        try
        {
            // Same check as describeNamedMap, but it raises the layer-specific missing-name
            // exception.
            if(request.getNamedResource() == null || request.getNamedResource().trim().length() == 0) throw new MissingLayerNameException();

			try (Session session =  Repository.login();)
			{
				NamedLayerDescriber namedLayerDescriber = new NamedLayerDescriber(session);
				response = namedLayerDescriber.describe(request);
			}
        }
        catch (Exception e)
        {
            final MapInfoDeveloperException exception = wrapException(e, request.getLocale());
            throw new ServiceException(e.getMessage(), exception, e);
        }
        return response;
    }

    /**
     * Returns a list of MapInfo Developer Resources as a MapInfo Developer Service DescribeNamedLayerResponse
     * @param  request A DescribeNamedLayersRequest
     * @return A DescribeNamedLayersResponse containing a list of Layers; a Layer that could not be described carries an error message.
     * @throws ServiceException
     */
    public static DescribeNamedLayersResponse describeNamedLayers(DescribeNamedResourcesRequest request) throws  ServiceException
    {
        try
        {
            DescribeNamedLayersResponse response = new DescribeNamedLayersResponse();

            // Rejects only a null or empty list; the individual layer names are handled one by one
            // below.
            if(request.getNamedResources() == null || request.getNamedResources().isEmpty()) throw new MissingLayerNameException();

			try (Session session =  Repository.login();)
			{
				List<String> namedLayers =  request.getNamedResources();
				NamedLayerDescriber namedLayerDescriber = new NamedLayerDescriber(session);
				List<DescribeNamedLayerResponse> describeNamedLayerResponses = new ArrayList<>();
				for (String namedLayer : namedLayers)
				{
					DescribeNamedLayerResponse describeLayerResponse = new DescribeNamedLayerResponse();
					try
					{
						final DescribeNamedResourceRequest describeNamedLayerRequest = new DescribeNamedResourceRequest();
						describeNamedLayerRequest.setNamedResource(namedLayer);
						describeLayerResponse = namedLayerDescriber.describe(describeNamedLayerRequest);
					}
					catch (Exception ex)
					{
						describeLayerResponse.setErrorMessage(ex.getMessage());
					}
					// Layer paths are forced to start with a slash: "Layers/Roads" becomes
					// "/Layers/Roads", while "/Layers/Roads" is left unchanged.
					describeLayerResponse.setPath(StringUtils.prependIfMissing(namedLayer, "/"));
					describeNamedLayerResponses.add(describeLayerResponse);
				}
				response.setDescribeNamedLayerResponse(describeNamedLayerResponses);
			}
			
            return response;
        }
        catch (Exception e)
        {
            final MapInfoDeveloperException exception = wrapException(e, request.getLocale());
            throw new ServiceException(e.getMessage(), exception, e);
        }
    }

    /**
     * Returns the MapInfo Developer Resource as a MapInfo Developer Service DescribeNamedFeatureLabelSource
     * @param  request A DescribeNamedFeatureLabelSourceRequest
     * @return A DescribeNamedFeatureLabelSource containing the FeatureLabelSource or null if the FeatureLabelSource could not be found.
     * @throws ServiceException
     */
    public static DescribeNamedFeatureLabelSourceResponse describeNamedFeatureLabelSource(DescribeNamedResourceRequest request) throws  ServiceException
    {
        DescribeNamedFeatureLabelSourceResponse response;
        try
        {
            // Raises the label-source-specific missing-name exception for a null or blank name.
            if(request.getNamedResource() == null || request.getNamedResource().trim().length() == 0) throw new MissingLabelSourceNameException();

            try (Session session =  Repository.login();)
			{
				NamedLabelSourceDescriber namedLabelSourceDescriber = new NamedLabelSourceDescriber(session);
				response = namedLabelSourceDescriber.describe(request);
			}
			
        }
        catch (Exception e)
        {
            final MapInfoDeveloperException exception = wrapException(e, request.getLocale());
            throw new ServiceException(e.getMessage(), exception, e);
        }
        return response;
    }
    /**
     * Returns a list of MapInfo Developer Resources as a MapInfo Developer Service DescribeNamedFeatureLabelSourceResponse
     * @param  request A DescribeNamedFeatureLabelSourcesRequest
     * @return A DescribeNamedFeatureLabelSourcesResponse containing a list of FeatureLabelSources; a FeatureLabelSource that could not be described carries an error message.
     * @throws ServiceException
     */
    public static DescribeNamedFeatureLabelSourcesResponse describeNamedFeatureLabelSources(DescribeNamedResourcesRequest request) throws  ServiceException
    {
    	try
        {
    		DescribeNamedFeatureLabelSourcesResponse response = new DescribeNamedFeatureLabelSourcesResponse();

            // Rejects only a null or empty list of label source names.
            if(request.getNamedResources() == null || request.getNamedResources().isEmpty()) throw new MissingLabelSourceNameException();

            try (Session session =  Repository.login();)
			{
				List<String> namedLabelSources = request.getNamedResources();
				NamedLabelSourceDescriber namedLabelSourceDescriber = new NamedLabelSourceDescriber(session);
				List<DescribeNamedFeatureLabelSourceResponse> responses = new ArrayList<>();
				for (String labelSource : namedLabelSources)
				{
					DescribeNamedFeatureLabelSourceResponse describeNamedResourceResponse = new DescribeNamedFeatureLabelSourceResponse();
					try
					{
						final DescribeNamedResourceRequest describeNamedResourceRequest = new DescribeNamedResourceRequest();
						describeNamedResourceRequest.setNamedResource(labelSource);
						describeNamedResourceResponse = namedLabelSourceDescriber.describe(describeNamedResourceRequest);
					}
					catch (Exception ex)
					{
						describeNamedResourceResponse.setErrorMessage(ex.getMessage());
					}
					// Unlike the layer loop, the path is built by joining the root "/" with the
					// name through RepositoryUtilities.combinePaths rather than by a string prefix
					// check.
					describeNamedResourceResponse.setPath(RepositoryUtilities.combinePaths("/", labelSource));
					responses.add(describeNamedResourceResponse);
				}
				response.setDescribeNamedFeatureLabelSourceResponse(responses);
			}
			
            return response;
        }
        catch (Exception e)
        {
            final MapInfoDeveloperException exception = wrapException(e, request.getLocale());
            throw new ServiceException(e.getMessage(), exception, e);
        }
    }

    
    /**
     * Returns the style resource at the requested path as a service Style, echoing the request id.
     * Named sub-styles of a composite are swapped for their underlying styles before marshalling.
     * Every failure, including the missing-name check, becomes a ServiceException.
     */
    public static DescribeNamedStyleResponse describeNamedStyle(DescribeNamedStyleRequest request) throws  ServiceException
    {
    	try
        {
    		DescribeNamedStyleResponse response = new DescribeNamedStyleResponse();
    		
    		// The id is copied first, but the response is only returned on success; on any failure
    		// the caller receives the ServiceException instead.
    		response.setId(request.getId());
    		
    		if(request.getNamedStyle() == null || request.getNamedStyle().trim().length() == 0) throw new MissingStyleNameException();
    		
    		// This getResource overload logs in and out on its own, so the style is unwrapped
    		// below after that session has been logged out.
    		IStyle namedStyle = getResource(request.getNamedStyle(), IStyle.class);
    		// The loaded object is cast to the SPI Resource type. If it does not implement it, the
    		// ClassCastException falls to the E039001 branch of wrapException, because it is
    		// neither an IllegalArgumentException nor an UnsupportedOperationException.
    		IStyle istyle = (IStyle) ResourceSupportHelper.getUnderlyingResource((Resource) namedStyle);
    		// resolve named sub-styles of a composite style to their underlying styles
    		if (istyle instanceof ICompositeStyle){
    			// The composite returned by getUnderlyingResource is modified in place. Each of
    			// the area, line and point slots is replaced only when it holds the matching named
    			// wrapper; other sub-styles are left as they are.
    			ICompositeStyle iCompositeStyle = (ICompositeStyle)istyle;
    			if (iCompositeStyle.getAreaStyle() instanceof NamedAreaStyle){
    				@SuppressWarnings("resource")
					NamedAreaStyle namedAreaStyle = (NamedAreaStyle)iCompositeStyle.getAreaStyle();
    				iCompositeStyle.setAreaStyle((IAreaStyle) ResourceSupportHelper.getUnderlyingResource(namedAreaStyle));
    			}
    			if (iCompositeStyle.getLineStyle() instanceof NamedLineStyle){
    				@SuppressWarnings("resource")
					NamedLineStyle namedLineStyle = (NamedLineStyle)iCompositeStyle.getLineStyle();
    				iCompositeStyle.setLineStyle((ILineStyle) ResourceSupportHelper.getUnderlyingResource(namedLineStyle));
    			}
    			if (iCompositeStyle.getPointStyle() instanceof NamedPointStyle){
    				@SuppressWarnings("resource")
					NamedPointStyle namedPointStyle = (NamedPointStyle)iCompositeStyle.getPointStyle();
    				iCompositeStyle.setPointStyle((IPointStyle) ResourceSupportHelper.getUnderlyingResource(namedPointStyle));
    			}
    		}
			
			// A null result means the marshaller produced nothing for this style type. That case
			// is turned into an error carrying the type's simple class name.
			final Style schemaStyle = StyleMarshaller.marshal(istyle);
			if (schemaStyle == null) throw new MappingRuntimeException("E033016", istyle.getClass().getSimpleName());
			response.setStyle(schemaStyle);
			
            return response;
        }
        catch (Exception e)
        {
            final MapInfoDeveloperException exception = wrapException(e, request.getLocale());
            throw new ServiceException(e.getMessage(), exception, e);
        }
    }

    /**
     * Maps any exception to a localized MapInfoDeveloperException. The branches are tested in
     * order and the first match wins, so a TAB version error found as the root cause takes
     * priority over the type of the outer exception. Example: the IllegalArgumentException from a
     * type mismatch in getResource is not a TAB error, not one of the checked runtime types, and
     * not in the com.zalberio.midev package, so it reaches the last group and gets E034001.
     */
    public static MapInfoDeveloperException wrapException(Exception e, String locale)
    {
        MapInfoDeveloperException mapInfoDeveloperException;
        // The root cause is searched through the whole cause chain, so a TAB version error nested
        // several wrappers deep is still recognised.
        final Throwable rootCause = ExceptionUtils.getRootCause(e);
        if(rootCause instanceof  UnknownTABVersionException)
        {
            final UnknownTABVersionException tabVersionException = (UnknownTABVersionException) rootCause;
            // The wrapped error includes the root cause's message and the TAB version it reported.
            mapInfoDeveloperException = new MappingRuntimeException("E033017", rootCause, rootCause.getMessage(), tabVersionException.getVersion())
            .getEnvinsaException(locale);
        }
        else if(e instanceof EnvinsaRuntimeException)
        {
            // These exceptions already know how to produce a localized developer exception, so
            // they are converted directly without a new code.
            mapInfoDeveloperException = ((EnvinsaRuntimeException)e).getEnvinsaException(locale);
        }
        else if(e instanceof AbstractMapInfoRuntimeException || e instanceof AbstractMapInfoException)
        {
            mapInfoDeveloperException = new MappingRuntimeException("E034001", e, e.getMessage()).getEnvinsaException(locale);
        }
        else if(e.getClass().getName().startsWith("com.zalberio.midev"))
        {
            mapInfoDeveloperException = new MappingRuntimeException("E034001", e, e.getMessage()).getEnvinsaException(locale);
        }
        else
        {
            // Only exceptions from outside the package get here; these two standard types get
            // their own codes, and anything else gets E039001.
            if(e instanceof IllegalArgumentException)
            {
                mapInfoDeveloperException = new MappingRuntimeException("E034001", e, e.getMessage()).getEnvinsaException(locale);
            }
            else if(e instanceof UnsupportedOperationException)
            {
                mapInfoDeveloperException = new MappingRuntimeException("E033006", e, e.getMessage()).getEnvinsaException(locale);
            }
            else
            {
                mapInfoDeveloperException = new MappingRuntimeException("E039001", e, e.getMessage()).getEnvinsaException(locale);
            }
        }
        return mapInfoDeveloperException;
    }
	
    /**
     * Retrieves a MapInfo Repository Resource
     * @param path String The path to the MapInfo Repository Resource 
     * @param resourceType A Java class describing the desired type.
     * @return The resource of the desired type if it is able to be loaded and is of the right type; throws a runtime exception otherwise.
     */
    public static <T> T getResource(String path, Class<T> resourceType) throws Exception 
    {
    	// This overload owns its session: it logs in, delegates to the three-argument overload and
    	// logs out in finally, even when the lookup throws.
    	T result = null;
    	
		Session session =  Repository.login();
		try
		{
			result = getResource(path, resourceType, session);
		}
		finally
		{
			Repository.logout(session);
		}
    	// The resource is returned after its session has been logged out, so callers use it
    	// without an open session.
    	return result;
    }

    /**
     * Retrieves a MapInfo Repository Resource
     * @param path String The path to the MapInfo Repository Resource 
     * @param resourceType A Java class describing the desired type.
     * @param session A MapInfo Repository Session
     * @return The resource of the desired type if it is able to be loaded and is of the right type; throws a runtime exception otherwise.
     */
    public static <T> T getResource(String path, Class<T> resourceType, Session session) throws Exception 
    {
    	// The path is normalised to absolute form before lookup, and a new TableDepot is passed on
    	// every call.
    	final String absolutePath = JCRUtilities.getAbsolutePath(path);
        com.zalberio.midev.repository.Resource resource = session.getResource(absolutePath, new TableDepot());

        // A resource of the wrong type becomes an IllegalArgumentException that names the actual
        // type, the path and the expected type; wrapException maps it to E034001.
        if(!resourceType.isInstance(resource))
        {
            throw new IllegalArgumentException("The type (" + resource.getClass().getSimpleName() + ") for '" + resource.getPath() + "' is not a valid " + resourceType.getSimpleName() + " type.");
        }
        // The unchecked cast cannot fail here, since isInstance has already confirmed the type.
        return (T)resource;
    }

    /**
     * Returns the MapView of a named Map in the Repository
     * @param mapPath A String containing the path to the NamedMapAndView
     * @return A ZoomAndCenterMapView containing the MapView of the Map
     */
    public static ZoomAndCenterMapView getMapView(String mapPath) throws Exception
    {
        // Loads through the self-contained getResource overload. Unlike the describe methods,
        // exceptions are not wrapped and propagate to the caller as they are.
        IMapAndView mapAndView = getResource(mapPath, IMapAndView.class);
        ZoomAndCenterMapView mapView = new ZoomAndCenterMapView();
        MapView view = mapAndView.getView();
        // Center and zoom go through the geometry and unit marshallers, while the paper height and
        // width are copied as raw numbers and only their unit is marshalled.
        mapView.setMapCenter(GeometryMarshaller.marshal(view.getCenter()));
        mapView.setZoomLevel(UnitMarshaller.marshal(view.getZoom()));

        final PaperDimension paperDimension = view.getPaperDimension();
        mapView.setHeight(paperDimension.getHeight());
        mapView.setWidth(paperDimension.getWidth());
        mapView.setUnit(UnitMarshaller.marshal(paperDimension.getUnit()));
        return mapView;
    }
}
