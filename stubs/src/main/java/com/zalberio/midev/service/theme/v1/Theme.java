/** Stand-in for the theme schema: a theme and its visibility constraints. */
package com.zalberio.midev.service.theme.v1;

import com.zalberio.midev.service.mappingcommon.v1.VisibilityConstraintList;

public abstract class Theme {
    private VisibilityConstraintList m_visibilityConstraintList;

    public VisibilityConstraintList getVisibilityConstraintList() {
        return m_visibilityConstraintList;
    }

    public void setVisibilityConstraintList(VisibilityConstraintList visibilityConstraintList) {
        m_visibilityConstraintList = visibilityConstraintList;
    }
}
