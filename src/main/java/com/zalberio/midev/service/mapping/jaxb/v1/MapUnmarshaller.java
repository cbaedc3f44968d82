package com.zalberio.midev.service.mapping.jaxb.v1;

import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.ILayerList;
import com.zalberio.midev.mapping.IMap;
import com.zalberio.midev.mapping.labeling.LabelLayer;
import com.zalberio.midev.service.mapping.v1.Layer;
import com.zalberio.midev.service.mapping.v1.Messages;
import com.zalberio.midev.service.mapping.v1.RenderMapResponse;

/**
 * Utility class to unmarshal com.zalberio.midev.service.mapping.v1.Map to com.zalberio.midev.mapping.Map
 */
public class MapUnmarshaller
{
    /** private constructor because this is a pure static class */
    private MapUnmarshaller()
    {
    }

    /**
     * Builds the map layer by layer, collecting label sources into one shared label layer, and
     * copies messages to the response only when there are any.
     */
    public static IMap unmarshal( final com.zalberio.midev.service.mapping.v1.Map map, RenderMapResponse response,
        final Messages errorHandler )
        throws Exception
    {
        //properly un-marshal the return type from the service as a MapInfo Map.
        IMap imap = new com.zalberio.midev.mapping.Map();

        // label layer for the map, collecting the label sources of the layers
        final LabelLayer labelLayer = new LabelLayer();

        // layers
        for( Layer layer : map.getLayer() )
        {
            // The shared label layer is passed in so each layer can register its label sources.
            final ILayer iLayer = LayerUnmarshaller.unmarshal( layer, labelLayer );

            final ILayerList iLayerList = imap.getLayers();

            // give the layer a new id if one with the same id is already in the map
            if( iLayerList.contains( iLayer.getLayerId() ) )
            {
                // A random suffix keeps duplicate ids distinct so the add below does not collide.
                iLayer.setLayerId( iLayer.getLayerId() + "_" + Math.random() );
            }
            iLayerList.add( iLayer );
        }

        //register the label set for this map
        if( !labelLayer.getLabelSources().isEmpty() )
        {
            // The label layer goes at index 0, ahead of all data layers, and only when at least
            // one source was registered.
            imap.getLayers().add( 0, labelLayer );
        }

        // Messages are attached only when non-empty, leaving the response untouched otherwise.
        if( !errorHandler.getMessage().isEmpty() )
        {
            response.setMessages( errorHandler );
        }

        return imap;
    }
}
