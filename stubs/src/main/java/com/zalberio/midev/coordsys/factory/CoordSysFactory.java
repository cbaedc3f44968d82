/** Stand-in for the SDK coordinate system factory: knows longitude/latitude (epsg:4326) and spherical mercator (epsg:3857). */
package com.zalberio.midev.coordsys.factory;

import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.util.DoubleRect;
import java.util.Locale;

public final class CoordSysFactory {
    private static final CoordSysFactory DEFAULT = new CoordSysFactory();
    private static final double MERCATOR_EXTENT = 20037508.342789244;
    private static final double METERS_PER_DEGREE = 2 * Math.PI * 6378137 / 360;

    private CoordSysFactory() {
    }

    public static CoordSysFactory getDefaultCoordSysFactory() {
        return DEFAULT;
    }

    public CoordSys getCoordSys(String srsName) {
        switch (srsName == null ? "" : srsName.toLowerCase(Locale.ROOT)) {
            case "epsg:4326":
                return new CoordSys(srsName, false, new DoubleRect(-180, -90, 180, 90), METERS_PER_DEGREE);
            case "epsg:3857":
                return new CoordSys(srsName, true,
                        new DoubleRect(-MERCATOR_EXTENT, -MERCATOR_EXTENT, MERCATOR_EXTENT, MERCATOR_EXTENT), 1d);
            default:
                throw new IllegalArgumentException("Unknown coordinate system: " + srsName);
        }
    }
}
