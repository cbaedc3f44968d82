/** Stand-in for the mapping common schema: a list of visibility constraints. */
package com.zalberio.midev.service.mappingcommon.v1;

import java.util.ArrayList;
import java.util.List;

public class VisibilityConstraintList {
    private List<VisibilityConstraint> m_visibilityConstraint;

    public List<VisibilityConstraint> getVisibilityConstraint() {
        if (m_visibilityConstraint == null) {
            m_visibilityConstraint = new ArrayList<>();
        }
        return m_visibilityConstraint;
    }
}
