/*
 * Builds a feature MapView from one of four service view kinds: zoom and center, scale and center,
 * bounds, or a default view that borrows center and zoom from a view the caller supplies. Each
 * kind checks its own inputs and throws MappingRuntimeException with a specific code when they are
 * missing or out of range, and an unknown kind is rejected. The view's own map resolution, when
 * present, replaces the caller's default. Afterwards a background area style is attached from the
 * colour and opacity, or a style with null values when no colour is given.
 */
package com.zalberio.midev.service.mapping.jaxb.v1;

import com.zalberio.geometry.jaxb.GeometryUnmarshaller;
import com.zalberio.midev.feature.MapView;
import com.zalberio.midev.geometry.IPoint;
import com.zalberio.midev.geometry.IRectangle;
import com.zalberio.midev.service.geometries.v1.Envelope;
import com.zalberio.midev.service.mapping.v1.BoundsMapView;
import com.zalberio.midev.service.mapping.v1.DefaultMapView;
import com.zalberio.midev.service.mapping.v1.RatioAdjustment;
import com.zalberio.midev.service.mapping.v1.ScaleAndCenterMapView;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.unit.jaxb.UnitUnmarshaller;
import com.zalberio.midev.service.units.v1.Distance;
import com.zalberio.midev.style.StyleFactory;
import com.zalberio.midev.unit.Length;
import com.zalberio.midev.unit.LinearUnit;
import com.zalberio.midev.unit.PaperDimension;
import com.zalberio.midev.util.ColorUtilities;

import java.awt.Color;

/**
 * Utility class to unmarshal the JAXB version of MapView into the plain java version
 * of MapView
 */
public class MapViewUnmarshaller
{
    /** private constructor because this is a pure static class */
    private MapViewUnmarshaller()
    {
    }

    
    /**
     * Returns null for a null mapView without using either default.
     */
    public static MapView unmarshal( final com.zalberio.midev.service.mapping.v1.MapView mapView,
         int defaultMapResolution, // what to use if no +mapResolution+ in the view
         final MapView defaultMapView) // what to use if MapView is a DefaultMapView
    {
        MapView result = null;
        
        if( mapView != null )
        {
            // see what mapResolution we should use if we decide to use one
            if (mapView.getMapResolution() != null)
            {
                // The parameter is reused as the effective resolution, so every branch below,
                // including the scale-to-zoom conversion, sees the request's value when it has
                // one.
                defaultMapResolution = mapView.getMapResolution();
            }
            
            if (mapView instanceof ZoomAndCenterMapView)
            {
                final PaperDimension paperBounds = new PaperDimension(mapView.getWidth(), mapView.getHeight(), UnitUnmarshaller.unmarshal(mapView.getUnit()));

                // Zoom checks run in this order: missing distance gives E032013, missing unit
                // E032076, and a non-positive value E032075; a zoom of 0 with a unit set therefore
                // reports E032075.
                Distance distance = ((ZoomAndCenterMapView)mapView).getZoomLevel();
                
                if (distance == null)
                {
                    throw new MappingRuntimeException("E032013");
                }
                if (distance.getUom() == null)
                {
                    throw new MappingRuntimeException("E032076");
                }
                if (distance.getValue() <= 0.0d)
                {
                    throw new MappingRuntimeException("E032075");
                }
                Length zoom = UnitUnmarshaller.unmarshal(distance);
                IPoint center = GeometryUnmarshaller.unmarshal(((ZoomAndCenterMapView)mapView).getMapCenter());
                
                result = new com.zalberio.midev.feature.MapView(center, zoom, paperBounds, defaultMapResolution);
            }
            else if (mapView instanceof ScaleAndCenterMapView)
            {
                final PaperDimension paperBounds = new PaperDimension(mapView.getWidth(), mapView.getHeight(), UnitUnmarshaller.unmarshal(mapView.getUnit()));

                double scale = ((ScaleAndCenterMapView)mapView).getScale();

                if (scale <= 0.0d)
                {
                    throw new MappingRuntimeException("E032012");
                }
                
                IPoint center = GeometryUnmarshaller.unmarshal(((ScaleAndCenterMapView)mapView).getMapCenter());
                // The scale becomes a zoom length in meters from the paper size and effective
                // resolution, so the same scale gives a different zoom for a different paper size
                // or resolution.
                Length zoom = com.zalberio.midev.feature.MapView.scaleToZoom(scale, paperBounds, LinearUnit.METER, defaultMapResolution);

                result = new com.zalberio.midev.feature.MapView(center, zoom, paperBounds, defaultMapResolution);
            }
            else if (mapView instanceof BoundsMapView)
            {
                final PaperDimension paperBounds = new PaperDimension(mapView.getWidth(), mapView.getHeight(), UnitUnmarshaller.unmarshal(mapView.getUnit()));

                Envelope bounds = ((BoundsMapView)mapView).getBounds();
                if (bounds == null)
                {
                    throw new MappingRuntimeException("E032020");
                }
    
                // The envelope is converted before the ratio check. STRETCH_MAP is then rejected
                // with E033003, so only the other adjustments reach the constructor, which builds
                // the view from the envelope, paper size and resolution.
                final IRectangle rect = GeometryUnmarshaller.unmarshal(bounds);
                
                if (((BoundsMapView)mapView).getRatioAdjustment() == RatioAdjustment.STRETCH_MAP)
                {
                    throw new MappingRuntimeException("E033003");
                }
                
                result = new com.zalberio.midev.feature.MapView(rect.getEnvelope(), paperBounds, defaultMapResolution);
            }
            else if (mapView instanceof DefaultMapView)
            {
                // Only paper size and unit come from the request here; center and zoom are taken
                // from defaultMapView, which must be non-null or E033018 is thrown.
                if (defaultMapView == null)
                {
                    throw new MappingRuntimeException("E033018");
                }
            
                final PaperDimension paperBounds = new PaperDimension(mapView.getWidth(), mapView.getHeight(), UnitUnmarshaller.unmarshal(mapView.getUnit()));

                result = new com.zalberio.midev.feature.MapView(defaultMapView.getCenter(), defaultMapView.getZoom(), paperBounds, defaultMapResolution);
            }
            else
            {
                throw new MappingRuntimeException("E033004");
            }

            // apply background color
            if (mapView.getBackground() != null && !mapView.getBackground().equals(""))
            {
                // Opacity is checked before the colour is parsed, so an opacity of 1.5 throws
                // E032067 even when the colour string is also invalid; a missing opacity means 1.
                final Double opacity = unmarshalOpacity( mapView.getBackgroundOpacity() );
                
                Color backgroundColor = null;
                
                try
                {
                    backgroundColor = ColorUtilities.createColor(mapView.getBackground());
                }
                catch (Exception e)
                {
                    // Any parse failure is reported as E032077 carrying the original string, in
                    // place of the underlying exception.
                    throw new MappingRuntimeException("E032077", mapView.getBackground());
                }
                result.getDisplayOptions().setBackgroundStyle(StyleFactory.createAreaStyle(backgroundColor, opacity, null, null, null));
            }
            else
            {
                // With a null or empty background the view still gets an area style, built with
                // null values.
                result.getDisplayOptions().setBackgroundStyle(StyleFactory.createAreaStyle(null, null, null));
            }
            
        }

        return result;
    }

    /**
     * Null becomes 1; values from 0 to 1 inclusive, such as 0.0 or 0.4, are returned unchanged;
     * anything else, such as -0.1 or 1.5, throws E032067 with the value.
     */
    private static Double unmarshalOpacity(Double opacityDouble)
    {
        if( opacityDouble == null )
        {
            return 1d;
        }
        else if( opacityDouble >= 0d && opacityDouble <= 1d )
        {
            return opacityDouble;
        }
        else
        {
            throw new MappingRuntimeException("E032067", opacityDouble);
        }        
    }

}
