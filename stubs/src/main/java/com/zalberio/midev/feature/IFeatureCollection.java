/** Stand-in for the SDK feature collection: named features, in order, and the bounds of their geometries. */
package com.zalberio.midev.feature;

import com.zalberio.midev.geometry.Envelope;

public interface IFeatureCollection extends Iterable<IFeature> {
    String getName();

    void add(IFeature feature);

    /** The union of the envelopes of the features' geometries, or null when they have none. */
    Envelope getBounds();
}
