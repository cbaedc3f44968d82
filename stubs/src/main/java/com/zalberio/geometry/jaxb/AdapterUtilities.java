/** Stand-in for the geometry schema adapters: positions, coordinate system names and coordinate systems. */
package com.zalberio.geometry.jaxb;

import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.coordsys.factory.CoordSysFactory;
import com.zalberio.midev.geometry.DirectPosition;
import com.zalberio.midev.geometry.PrecisionMode;
import com.zalberio.midev.geometry.SpatialInfo;
import com.zalberio.midev.service.geometries.v1.Pos;

public final class AdapterUtilities {
    private AdapterUtilities() {
    }

    /** The position's x and y, and its z unless that is NaN. */
    public static Pos getPos(DirectPosition position) {
        return getPos(position, new PrecisionMode(0));
    }

    public static Pos getPos(DirectPosition position, PrecisionMode precisionMode) {
        Pos pos = new Pos();
        pos.setX(precisionMode.round(position.getX()));
        pos.setY(precisionMode.round(position.getY()));
        if (!Double.isNaN(position.getZ())) {
            pos.setZ(precisionMode.round(position.getZ()));
        }
        return pos;
    }

    public static String getSrsName(SpatialInfo spatialInfo) {
        return spatialInfo.getCoordSys().getSrsName();
    }

    public static CoordSys getCoordSys(String srsName) {
        return CoordSysFactory.getDefaultCoordSysFactory().getCoordSys(srsName);
    }
}
