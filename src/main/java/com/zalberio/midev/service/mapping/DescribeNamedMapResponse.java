/*
 * Adds one map definition to the inherited path and error message of a describe reply, each filled
 * through its setter.
 */
package com.zalberio.midev.service.mapping;

import com.zalberio.midev.service.mapping.definition.map.Map;

public final class DescribeNamedMapResponse extends DescribeNamedResourceResponse {
    private Map m_map;

    public DescribeNamedMapResponse() {
    }

    public Map getMap() {
        return m_map;
    }

    public void setMap(Map map) {
        m_map = map;
    }
}
