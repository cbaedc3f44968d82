/*
 * Turns a map definition into a GeoJSON map entity. Each definition layer is passed in order to
 * GeoJsonLayerMarshaller, and the results are collected into a MapDescription stamped with version
 * "1.0". When a view is given, a view description built by GeoJsonMapViewMarshaller is attached as
 * well. The class keeps no state, and every method is static.
 */
package com.zalberio.midev.service.mapping.geojson.v1;

import com.zalberio.midev.service.common.json.mapping.v1.Map;
import com.zalberio.midev.service.common.json.mapping.v1.MapDescription;
import com.zalberio.midev.service.mapping.definition.layer.Layer;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;
import com.zalberio.midev.util.ArgumentValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GeoJsonMapMarshaller {

    /**
     * The private constructor stops callers from creating instances, so the static methods are the
     * only entry points.
     */
    private GeoJsonMapMarshaller() { }

    /**
     * Marshalls a map definition in to a GeoJSON map entity
     *
     * @param map the map definition
     * @return the map entity
     */

    public static Map marshal(final com.zalberio.midev.service.mapping.definition.map.Map map) {
        // Passing null for the view gives a map with a description but no view description.
        return marshal(map, null);
    }
    public static Map marshal(final com.zalberio.midev.service.mapping.definition.map.Map map, final ZoomAndCenterMapView mapView) {
        // A null map fails here, before any layer is read.
        ArgumentValidator.assertNotNullReference("Map", map);

        final Map geoJsonMap = new Map();
        geoJsonMap.setMapDescription(marshallMapDescription(map));
        if (mapView != null) {
            geoJsonMap.setViewDescription(GeoJsonMapViewMarshaller.marshallViewDescription(mapView));
        }
        return geoJsonMap;
    }

    private static MapDescription marshallMapDescription(final com.zalberio.midev.service.mapping.definition.map.Map map) {
        final MapDescription mapDescription = new MapDescription();
        mapDescription.addAll(marshallLayers(map.getLayers()));
        // The version is a fixed string and does not depend on the map's content.
        mapDescription.setVersion("1.0");
        return mapDescription;
    }

    private static Collection<com.zalberio.midev.service.common.json.mapping.layer.v1.Layer> marshallLayers(final List<Layer> mapLayers) {
        final List<com.zalberio.midev.service.common.json.mapping.layer.v1.Layer> geoJsonLayers = new ArrayList<>();

        // A null layer list gives an empty collection, so a description is still built, with no
        // layers.
        if (mapLayers != null) {
            for (final Layer layer: mapLayers) {
                // Layer order is kept, so drawing order survives marshalling; a layer that
                // marshals to null (a label layer without sources) is left out.
                final com.zalberio.midev.service.common.json.mapping.layer.v1.Layer geoJsonLayer = GeoJsonLayerMarshaller.marshal(layer);
                if (geoJsonLayer != null) {
                    geoJsonLayers.add(geoJsonLayer);
                }
            }
        }

        return geoJsonLayers;
    }
}
