/** Stand-in for the SDK geometry: a shape in a coordinate system. */
package com.zalberio.midev.geometry;

import com.zalberio.midev.coordsys.CoordSys;
import java.io.Serializable;

public interface IGeometry extends Serializable {
    CoordSys getCoordSys();

    Envelope getEnvelope();
}
