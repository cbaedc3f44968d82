/** Stand-in for the SDK attribute definition factory: names the attributes a feature has. */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.geometry.SpatialInfo;

public final class AttributeDefinitionFactory {
    private AttributeDefinitionFactory() {
    }

    public static IAttributeDefinition createFeatureGeometryAttributeDefinition(String name, SpatialInfo spatialInfo) {
        return () -> name;
    }

    public static IAttributeDefinition createRasterDatasetAttributeDefinition(String name, SpatialInfo spatialInfo, boolean required) {
        return () -> name;
    }

    public static IAttributeDefinition createStyleAttributeDefinition(String name) {
        return () -> name;
    }
}
