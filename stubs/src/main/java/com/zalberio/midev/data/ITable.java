/** Stand-in for the SDK table: a named set of features. */
package com.zalberio.midev.data;

import com.zalberio.midev.feature.IFeatureCollection;

public interface ITable {
    String getName();

    IFeatureCollection getFeatureCollection();
}
