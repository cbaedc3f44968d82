/** Stand-in for the SDK coordinate system: its name, whether it is projected, its bounds and the meters in one of its units. */
package com.zalberio.midev.coordsys;

import com.zalberio.midev.util.DoubleRect;
import java.io.Serializable;

public class CoordSys implements Serializable {
    private final String m_srsName;
    private final boolean m_projected;
    private final DoubleRect m_mbr;
    private final double m_metersPerUnit;

    public CoordSys(String srsName, boolean projected, DoubleRect mbr, double metersPerUnit) {
        m_srsName = srsName;
        m_projected = projected;
        m_mbr = mbr;
        m_metersPerUnit = metersPerUnit;
    }

    public String getSrsName() {
        return m_srsName;
    }

    public boolean isProjected() {
        return m_projected;
    }

    public DoubleRect getMBR() {
        return m_mbr;
    }

    public double getMetersPerUnit() {
        return m_metersPerUnit;
    }
}
