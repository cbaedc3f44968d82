/** Stand-in for the SDK list of visibility constraints, which as a whole can be switched off. */
package com.zalberio.midev.mapping;

import java.util.ArrayList;

public class VisibilityConstraintList extends ArrayList<IVisibilityConstraint> {
    private boolean m_enabled = true;

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }
}
