/** Stand-in for the SDK feature: attribute values by name. */
package com.zalberio.midev.feature;

public interface IFeature {
    Object getAttribute(String name);
}
