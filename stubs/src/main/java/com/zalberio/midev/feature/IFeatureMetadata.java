/** Stand-in for the SDK feature metadata: the attributes every feature of a collection has. */
package com.zalberio.midev.feature;

public interface IFeatureMetadata {
}
