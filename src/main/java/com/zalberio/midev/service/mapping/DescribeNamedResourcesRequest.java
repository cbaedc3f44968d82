/*
 * Names several resources to describe in one request as a list of strings; the getter returns the
 * stored list itself.
 */
package com.zalberio.midev.service.mapping;

import java.util.List;

public final class DescribeNamedResourcesRequest extends Request {
    private List<String> m_namedResources;

    public DescribeNamedResourcesRequest() {
    }

    public List<String> getNamedResources() {
        return m_namedResources;
    }

    public void setNamedResources(List<String> namedResources) {
        m_namedResources = namedResources;
    }
}
