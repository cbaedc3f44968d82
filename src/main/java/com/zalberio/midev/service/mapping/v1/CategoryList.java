/*
 * Wraps a list of chart categories.
 */
package com.zalberio.midev.service.mapping.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * Service list of chart categories.
 */
public class CategoryList {
    private List<Category> m_category;

    /**
     * Creates the list on first call and returns that same live list each time, never null, so
     * callers add categories to it directly.
     */
    public List<Category> getCategory() {
        if (m_category == null) {
            m_category = new ArrayList<>();
        }
        return m_category;
    }
}
