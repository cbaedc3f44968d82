/** Stand-in for the SDK display options of a map view: its resolution and background. */
package com.zalberio.midev.feature;

import com.zalberio.midev.style.IAreaStyle;
import com.zalberio.midev.style.IInterior;
import java.io.Serializable;

public class DisplayOptions implements Serializable {
    private final int m_mapResolution;
    private IAreaStyle m_backgroundStyle;

    public DisplayOptions(int mapResolution) {
        m_mapResolution = mapResolution;
    }

    public int getMapResolution() {
        return m_mapResolution;
    }

    public void setBackgroundStyle(IAreaStyle backgroundStyle) {
        m_backgroundStyle = backgroundStyle;
    }

    public IInterior getBackgroundColor() {
        return m_backgroundStyle == null ? null : m_backgroundStyle.getInterior();
    }
}
