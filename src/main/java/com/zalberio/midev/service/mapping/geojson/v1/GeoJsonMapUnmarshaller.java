/*
 * Rebuilds a mapping-engine IMap from a GeoJSON map entity. It copies the description's name, and
 * the injected GeoJsonLayerUnmarshaller converts each layer. Labels found along the way are
 * gathered into one shared LabelLayer. The layer unmarshaller is the only state and is fixed at
 * construction.
 */
package com.zalberio.midev.service.mapping.geojson.v1;

import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.IMap;
import com.zalberio.midev.mapping.labeling.LabelLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Layer;
import com.zalberio.midev.service.common.json.mapping.v1.Map;
import com.zalberio.midev.service.common.json.mapping.v1.MapDescription;
import com.zalberio.midev.util.ArgumentValidator;

import java.util.ArrayList;
import java.util.List;

public final class GeoJsonMapUnmarshaller {

    private final GeoJsonLayerUnmarshaller m_layerUnmarshaller;

    public GeoJsonMapUnmarshaller(final GeoJsonLayerUnmarshaller layerUnmarshaller) {
        m_layerUnmarshaller = layerUnmarshaller;
    }

    public IMap unmarshal(final Map map) {
        ArgumentValidator.assertNotNullReference("GeoJSON Map", map);

        final MapDescription mapDescription = map.getMapDescription();
        return unMarshallMapDescription(mapDescription);
    }

    /**
     * Follows exactly the same steps as unmarshal. Neither method reads the entity's view
     * description.
     */
    public IMap unmarshalRest(final Map map) {
        ArgumentValidator.assertNotNullReference("GeoJSON Map", map);

        final MapDescription mapDescription = map.getMapDescription();
        return unMarshallMapDescription(mapDescription);
    }

    private IMap unMarshallMapDescription(final MapDescription mapDescription) {
        final IMap map = new com.zalberio.midev.mapping.Map();
        map.setName(mapDescription.getName());
        // One LabelLayer is shared by all layers so their labels gather in a single label layer,
        // which goes first in the map when it holds any source.
        final LabelLayer labelLayer = new LabelLayer();
        // Layers are appended in description order. The label layer is filled only during this
        // step, so the emptiness check has to come after it.
        map.getLayers().addAll(unMarshallLayers(mapDescription.getLayers(), labelLayer));
        if (!labelLayer.getLabelSources().isEmpty()) {
            map.getLayers().add(0, labelLayer);
        }
        return map;
    }

    private List<ILayer> unMarshallLayers(final List<Layer> layers, final LabelLayer labelLayer) {
        final List<ILayer> mapLayers = new ArrayList<>();

        for (Layer layer : layers) {
            // Any failure in a layer, checked or unchecked, is rethrown wrapped in a
            // RuntimeException. This ends the loop, so no partially built map is returned.
            try {
                mapLayers.add(m_layerUnmarshaller.unmarshal(layer, labelLayer));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return mapLayers;
    }


}
