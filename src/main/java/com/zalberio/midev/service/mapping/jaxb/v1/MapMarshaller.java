/*
 * Converts a definition Map into a service Map by running each of its layers through the injected
 * LayerMarshaller and appending all results in layer order; a null map gives null.
 */
package com.zalberio.midev.service.mapping.jaxb.v1;

import com.zalberio.midev.service.mapping.definition.layer.Layer;
import com.zalberio.midev.service.mapping.v1.Map;

/**
 * Utility class to marshal Map.
 */
public final class MapMarshaller
{
    private final LayerMarshaller m_layerMarshaller;
    
    public MapMarshaller( final LayerMarshaller layerMarshaller )
    {
        m_layerMarshaller = layerMarshaller;
    }

    public Map marshal( final com.zalberio.midev.service.mapping.definition.map.Map map )
    {
        if( map == null )
        {
            return null;
        }
        
        final Map newMap = new Map();
        
        for( Layer layer : map.getLayers() )
        {
            // Each layer marshals to a collection, so one definition layer can contribute any
            // number of service layers.
            newMap.getLayer().addAll( m_layerMarshaller.marshal( layer ) );
        }
        
        return newMap;
    }
}
