/** Stand-in for the SDK feature metadata: a list of attribute definitions. */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.IFeatureMetadata;
import java.util.Arrays;
import java.util.List;

public class FeatureMetadata implements IFeatureMetadata {
    private final List<IAttributeDefinition> m_definitions;

    public FeatureMetadata(IAttributeDefinition[] definitions) {
        m_definitions = Arrays.asList(definitions);
    }
}
