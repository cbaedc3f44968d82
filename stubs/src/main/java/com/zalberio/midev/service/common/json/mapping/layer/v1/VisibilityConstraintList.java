/** Stand-in for the JSON map model: a list of visibility constraints. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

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

    public void addVisibilityConstraint(VisibilityConstraint constraint) {
        getVisibilityConstraint().add(constraint);
    }
}
