/*
 * Names the one resource to describe, as a string set after construction; it is null until the
 * setter runs.
 */
package com.zalberio.midev.service.mapping;

public final class DescribeNamedResourceRequest extends Request {
    private String m_namedResource;

    public DescribeNamedResourceRequest() {
    }

    public String getNamedResource() {
        return m_namedResource;
    }

    public void setNamedResource(String namedResource) {
        m_namedResource = namedResource;
    }


}
