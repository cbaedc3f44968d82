/** Stand-in for the geometries service schema: a geometry a feature can hold. */
package com.zalberio.midev.service.geometries.v1;

public abstract class FeatureGeometry extends Geometry {
}
