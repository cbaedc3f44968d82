/*
 * Bundles the single-map describe replies of a batch request into one serializable object, set
 * after construction.
 */
package com.zalberio.midev.service.mapping;

import java.io.Serializable;
import java.util.List;

public final class DescribeNamedMapsResponse implements Serializable {
    /**
     * Null until set; the getter returns this same list instance, so callers share it with this
     * response.
     */
    private List<DescribeNamedMapResponse> m_describeNamedMapsResponse;

    public DescribeNamedMapsResponse() {
    }

    public List<DescribeNamedMapResponse> getDescribeNamedMapsResponse() {
        return m_describeNamedMapsResponse;
    }

    public void setDescribeNamedMapsResponse(List<DescribeNamedMapResponse> describeNamedMapsResponse) {
        m_describeNamedMapsResponse = describeNamedMapsResponse;
    }
}
