/*
 * Adds one layer definition to the shared describe reply's path and error message; all three
 * fields start null and are filled through setters.
 */
package com.zalberio.midev.service.mapping;

import com.zalberio.midev.service.mapping.definition.layer.Layer;

public final class DescribeNamedLayerResponse extends DescribeNamedResourceResponse {
    private Layer m_layer;

    public DescribeNamedLayerResponse() {
    }

    public Layer getLayer() {
        return m_layer;
    }

    public void setLayer(Layer layer) {
        m_layer = layer;
    }


}
