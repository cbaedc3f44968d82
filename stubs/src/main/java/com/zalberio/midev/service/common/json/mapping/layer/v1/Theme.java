/** Stand-in for the JSON map model: a theme and its visibility constraints. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public abstract class Theme {
    private VisibilityConstraintList m_visibilityConstraintList;

    public VisibilityConstraintList getVisibilityConstraintList() {
        return m_visibilityConstraintList;
    }

    public void setVisibilityConstraintList(VisibilityConstraintList visibilityConstraintList) {
        m_visibilityConstraintList = visibilityConstraintList;
    }
}
