/** Stand-in for the SDK geometry utilities: a geometry that is already a feature geometry is used as it is. */
package com.zalberio.midev.geometry;

public final class GeometryUtilities {
    private GeometryUtilities() {
    }

    public static IFeatureGeometry convertToFeatureGeometry(IGeometry geometry) {
        if (geometry instanceof IFeatureGeometry) {
            return (IFeatureGeometry) geometry;
        }
        throw new IllegalArgumentException("Not a feature geometry: " + geometry.getClass().getName());
    }
}
