/** Stand-in for the SDK rectangle geometry. */
package com.zalberio.midev.geometry;

public interface IRectangle extends IGeometry {
}
