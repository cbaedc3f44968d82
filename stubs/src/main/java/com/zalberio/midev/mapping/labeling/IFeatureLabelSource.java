/** Stand-in for the SDK feature label source: labels a table's features. */
package com.zalberio.midev.mapping.labeling;

import com.zalberio.midev.collections.UniqueIDCollection;
import com.zalberio.midev.data.ITable;

public interface IFeatureLabelSource extends ILabelSource {
    ITable getTable();

    LabelProperties getBaseProperties();

    FeatureLabelInfoBuilder getLabelInfoBuilder();

    UniqueIDCollection<IFeatureLabelModifier> getFeatureLabelModifierList();
}
