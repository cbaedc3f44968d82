/*
 * Converts a feature MapView into the service MapView, always first as a ZoomAndCenterMapView
 * carrying paper size and unit, zoom, center point with its SRS, and the affine transform. The
 * two-argument form then reshapes that result into a bounds or scale-and-center view when the
 * caller's previous view was of that kind. Both paths end with mergeDisplayOptions, which copies
 * background colour, opacity and a non-default map resolution onto the result.
 */
package com.zalberio.midev.service.mapping.jaxb.v1;

import com.zalberio.geometry.jaxb.AdapterUtilities;
import com.zalberio.midev.common.jaxb.v1.AffineTransformMarshaller;
import com.zalberio.midev.geometry.DirectPosition;
import com.zalberio.midev.geometry.PrecisionMode;
import com.zalberio.midev.service.common.v1.AffineTransform;
import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.geometries.v1.Pos;
import com.zalberio.midev.service.mapping.v1.BoundsMapView;
import com.zalberio.midev.service.mapping.v1.MapView;
import com.zalberio.midev.service.mapping.v1.ScaleAndCenterMapView;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;
import com.zalberio.midev.service.mapping.ws.v1.MapViewUtilities;
import com.zalberio.midev.service.unit.jaxb.UnitMarshaller;
import com.zalberio.midev.style.IFillRendition;
import com.zalberio.midev.style.IInterior;
import com.zalberio.midev.util.ColorUtilities;

import java.awt.Color;

public class MapViewMarshaller 
{

	private MapViewMarshaller()
	{
		
	}
	
	/**
	 * marshals a MapView into its JAXB equivalent, a ZoomAndCenterMapView.
	 * @param mapView the MapView to marshal, may be null
	 * @return the marshaled MapView, or null if +mapView+ is null
	 */
	public static MapView marshal(com.zalberio.midev.feature.MapView mapView) throws Exception
	{
		MapView result = null;
		
		if (mapView != null)
		{
			ZoomAndCenterMapView zresult = new ZoomAndCenterMapView();
			
			zresult.setHeight(mapView.getPaperDimension().getHeight());
			zresult.setWidth(mapView.getPaperDimension().getWidth());
			zresult.setUnit(UnitMarshaller.marshal(mapView.getPaperDimension().getUnit()));
			
			zresult.setZoomLevel(UnitMarshaller.marshal(mapView.getZoom()));
            
            DirectPosition dp = mapView.getView().getCenter();
            // The center's coordinates are written with the precision given by the view's spatial
            // tolerance, and the SRS name below comes from the same spatial info, so position and
            // reference system match.
            Pos pos = AdapterUtilities.getPos(dp, new PrecisionMode(mapView.getView().getSpatialInfo().getTolerance()));

            Point point = new Point();
            point.setPos(pos);
            point.setSrsName(AdapterUtilities.getSrsName(mapView.getView().getSpatialInfo()));

            zresult.setMapCenter(point);

			result = zresult;
            
            AffineTransform affineTransform = AffineTransformMarshaller.marshal(mapView.getTransform());
            
            result.setAffineTransform(affineTransform);
			
		}

        // Runs even when mapView is null; mergeDisplayOptions then does nothing because it checks
        // mapView first, so null comes back unchanged.
        mergeDisplayOptions(mapView, result);
        
		return result;
	}
	
    // Checks everything to see what kind of MapView we're dealing with and then returns a new of that kind of MapView
    public static MapView marshal(final com.zalberio.midev.feature.MapView mapView, MapView oldMapView) throws Exception
    {
        MapView result = null;

        // The zoom-and-center form is built first and is the source for any conversion; when
        // oldMapView is null, a ZoomAndCenterMapView or any other type, that form is returned as
        // is.
        result = marshal(mapView);
        
        if (oldMapView instanceof BoundsMapView)
        {
            // Both conversions take the map resolution from mapView's display options.
            result = MapViewUtilities.getBoundsMapView(result, mapView.getDisplayOptions().getMapResolution());
        }
        else if (oldMapView instanceof ScaleAndCenterMapView)
        {
            result = MapViewUtilities.getScaleAndCenterMapView(result, mapView.getDisplayOptions().getMapResolution());
        } 
        
        // Merge interesting things not carried over by marshaling
        mergeDisplayOptions(mapView, result);

        // The returned object is the one the second merge wrote to, which after a conversion can
        // differ from the object merged inside marshal(mapView).
        return result;
    }
                
    // Merges the options from the MapView to the result
    protected static void mergeDisplayOptions(com.zalberio.midev.feature.MapView mapView, MapView result)
    {
        // Without display options nothing is merged, and result keeps only what marshal set.
        if (mapView != null && mapView.getDisplayOptions() != null)
        {
            IInterior interior = mapView.getDisplayOptions().getBackgroundColor();
            
            if (interior != null && interior != IInterior.NONE)
            {
                // The interior's first element is taken as its fill rendition; it supplies the
                // fill colour when no explicit background is set, and the opacity in either case.
                IFillRendition fillRendition = (IFillRendition)interior.get(0);
                
                if (interior.getBackground() != null) 
                {
                    // An explicit background on the interior wins over the rendition's fill;
                    // either way the colour is written as a hexadecimal CSS colour.
                    result.setBackground(ColorUtilities.createCssColor(interior.getBackground(), ColorUtilities.CSSColorType.HEXADECIMAL, false));
                } 
                else 
                {                
                    result.setBackground(ColorUtilities.createCssColor((Color)fillRendition.getFill(), ColorUtilities.CSSColorType.HEXADECIMAL, false));
                }            
                
                // Opacity is copied only when the rendition has one; otherwise it is left unset on
                // the result.
                if (fillRendition.getOpacity() != null) 
                {
                    result.setBackgroundOpacity(fillRendition.getOpacity().doubleValue());
                }
            }
        
            // A resolution of exactly 96 is not written. For example, 150 is copied to the result
            // and 96 is omitted.
            if (mapView.getDisplayOptions().getMapResolution() != 96)
            {
                result.setMapResolution(mapView.getDisplayOptions().getMapResolution());
            }
        }
    }
    
}
