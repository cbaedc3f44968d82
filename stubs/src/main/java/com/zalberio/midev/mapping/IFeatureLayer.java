/** Stand-in for the SDK feature layer: draws a table's features, styled by its modifiers. */
package com.zalberio.midev.mapping;

import com.zalberio.midev.collections.UniqueIDCollection;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.mapping.thematics.IFeatureStyleModifier;

public interface IFeatureLayer extends ILayer {
    ITable getTable();

    UniqueIDCollection<IFeatureStyleModifier> getFeatureStyleModifierList();

    Boolean showLineDirection();

    String getNamedLabelSourceRef();

    /** The bounds of the layer's features, or null when they have no geometry. */
    Envelope getBounds();
}
