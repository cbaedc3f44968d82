package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.feature.MapView;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.service.MapViewUtilities;
import com.zalberio.midev.service.common.json.mapping.v1.ViewDescription;
import com.zalberio.midev.service.mapping.geojson.v1.GeoJsonMapViewMarshaller;
import com.zalberio.midev.service.mapping.jaxb.v1.MapViewMarshaller;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;

/**
 * Provides default view information for resources on the service.
 */
public final class DefaultViewProvider {
  
  /**
   * Only static methods; not meant to be instantiated.
   */
  private DefaultViewProvider() {
  }
  
  /**
   * Return true if this table can be displayed on a map.
   * @param table  the table to check
   * @return true if the table can be rendered
   */
  public static boolean isRenderable(ITable table) {
    return MapViewUtilities.isRenderable(table);
  }

  /**
   * Get the default view for a table or layer.
   * @param resource  a table or layer for which to generate a view description
   * @return a ViewDescription in JSON format, or null if it is
   * not possible to calculate a default view
   */
  public static ViewDescription getDefaultViewDescription(Object resource) {
    // A null result means no default view could be worked out, and that is passed on to the caller
    // as null rather than thrown.
    ZoomAndCenterMapView view = getDefaultZoomAndCenter(resource);
    if (view == null) {
      return null;
    }
    else {
      return GeoJsonMapViewMarshaller.marshallViewDescription(view);
    }
  }

  /**
   * Get a ZoomAndCenterMapView for a given table or layer.
   * @param resource  a table or layer for which to generate a view description
   * @return a ZoomAndCenterMapView, or null
   * if it is not possible to calculate a default view
   */
  public static ZoomAndCenterMapView getDefaultZoomAndCenter(Object resource) {
    // Any resource that is not an ITable or ILayer, including null, gives a null MapView and so
    // returns null here.
    MapView mapView = getDefaultMapView(resource);
    if (mapView == null) {
      return null;
    }
    try {
      // The cast assumes the marshaller returns a ZoomAndCenterMapView for a default view; any
      // other type throws ClassCastException, which is caught below.
      return (ZoomAndCenterMapView)MapViewMarshaller.marshal(mapView);
    }
    catch (Exception e) {
      // Any failure, including a bad cast, is rethrown as an unchecked IllegalStateException, so
      // callers don't have to handle checked exceptions.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Get a MapView for a given table or layer.
   * @param resource  a table or layer for which to generate a view description
   * @return a MapView, or null
   * if it is not possible to calculate a default view
   */
  public static MapView getDefaultMapView(Object resource) {
    MapView mapView = null;
    // ITable is checked first, so an object that is both a table and a layer is treated as a
    // table.
    if (resource instanceof ITable) {
      mapView = MapViewUtilities.getDefaultMapView((ITable)resource);
    }
    else if (resource instanceof ILayer) {
      mapView = MapViewUtilities.getDefaultMapView((ILayer) resource);
    }
    return mapView;
  }
}
