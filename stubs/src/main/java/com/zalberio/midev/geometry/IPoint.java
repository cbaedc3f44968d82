/** Stand-in for the SDK point geometry. */
package com.zalberio.midev.geometry;

public interface IPoint extends IGeometry {
    double getX();

    double getY();
}
