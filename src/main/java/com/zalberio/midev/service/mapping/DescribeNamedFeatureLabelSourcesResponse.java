/*
 * Gathers the single-source replies of a batch describe of feature label sources into one
 * serializable object, filled through its setter after the no-argument constructor.
 */
package com.zalberio.midev.service.mapping;

import java.io.Serializable;
import java.util.List;

public final class DescribeNamedFeatureLabelSourcesResponse implements Serializable {
    /**
     * Null until set; the getter returns this same list rather than a copy, so edits made through
     * it change this response.
     */
    private List<DescribeNamedFeatureLabelSourceResponse> m_describeNamedFeatureLabelSourceResponse;

    public DescribeNamedFeatureLabelSourcesResponse() {
    }

    public List<DescribeNamedFeatureLabelSourceResponse> getDescribeNamedFeatureLabelSourceResponse() {
        return m_describeNamedFeatureLabelSourceResponse;
    }

    public void setDescribeNamedFeatureLabelSourceResponse(List<DescribeNamedFeatureLabelSourceResponse> describeNamedFeatureLabelSourceResponse) {
        m_describeNamedFeatureLabelSourceResponse = describeNamedFeatureLabelSourceResponse;
    }
}
