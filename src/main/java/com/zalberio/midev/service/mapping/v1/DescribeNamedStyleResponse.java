/*
 * Carries the reply to a named-style description: an id and the Style found, each null until set.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.style.v1.Style;

/**
 * Service response holding the described style.
 */
public class DescribeNamedStyleResponse {
    private String m_id;
    private Style m_style;

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public Style getStyle() {
        return m_style;
    }

    public void setStyle(Style style) {
        m_style = style;
    }
}
