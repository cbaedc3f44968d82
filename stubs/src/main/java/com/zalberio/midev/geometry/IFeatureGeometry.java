/** Stand-in for the SDK feature geometry: a geometry a feature can hold. */
package com.zalberio.midev.geometry;

public interface IFeatureGeometry extends IGeometry {
}
