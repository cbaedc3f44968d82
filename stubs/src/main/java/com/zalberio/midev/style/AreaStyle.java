/** Stand-in for the SDK area style: a border line and an interior. */
package com.zalberio.midev.style;

public class AreaStyle implements IAreaStyle {
    private final ILineStyle m_border;
    private final IInterior m_interior;

    public AreaStyle(ILineStyle border, IInterior interior) {
        m_border = border;
        m_interior = interior;
    }

    public ILineStyle getBorder() {
        return m_border;
    }

    @Override
    public IInterior getInterior() {
        return m_interior;
    }
}
