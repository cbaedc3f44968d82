/** Stand-in for the JSON map model: a list of chart categories. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import java.util.List;

public class CategoryList {
    private List<Category> m_category;

    public List<Category> getCategory() {
        return m_category;
    }

    public void setCategory(List<Category> category) {
        m_category = category;
    }
}
