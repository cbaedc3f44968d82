/** Stand-in for the SDK feature collection: named features, in order. */
package com.zalberio.midev.feature;

public interface IFeatureCollection extends Iterable<IFeature> {
    String getName();

    void add(IFeature feature);
}
