/** Stand-in for the SDK coordinate system utilities. */
package com.zalberio.midev.coordsys.util;

import com.zalberio.midev.coordsys.CoordSys;

public final class CoordSysUtilities {
    private CoordSysUtilities() {
    }

    public static boolean isProjected(CoordSys coordSys) {
        return coordSys.isProjected();
    }
}
