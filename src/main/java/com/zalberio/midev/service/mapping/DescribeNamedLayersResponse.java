/*
 * Holds the list of single-layer describe replies for a batch request as one serializable object,
 * set after construction.
 */
package com.zalberio.midev.service.mapping;

import java.io.Serializable;
import java.util.List;

public final class DescribeNamedLayersResponse implements Serializable {
    /**
     * Null until the setter runs; the getter hands back this exact list, so any change a caller
     * makes to it shows up here.
     */
    private List<DescribeNamedLayerResponse> m_describeNamedLayerResponse;

    public DescribeNamedLayersResponse() {
    }

    public List<DescribeNamedLayerResponse> getDescribeNamedLayerResponse() {
        return m_describeNamedLayerResponse;
    }

    public void setDescribeNamedLayerResponse(List<DescribeNamedLayerResponse> describeNamedLayerResponse) {
        m_describeNamedLayerResponse = describeNamedLayerResponse;
    }
}
