/** Stand-in for the SDK line linkage layer: lines between the geometries that a linkage table relates. */
package com.zalberio.midev.mapping.layers.linelinkage;

import com.zalberio.midev.collections.UniqueIDCollection;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.thematics.IFeatureStyleModifier;
import com.zalberio.midev.style.IStyle;

public interface ILineLinkageLayer extends ILayer {
    ITable getGeometryTable();

    ITable getLinkageTable();

    IStyle getSourcePointStyle();

    IStyle getDestinationPointStyle();

    String getRelationshipExpression();

    String getSourceExpression();

    String getDestinationExpression();

    String getMetricExpression();

    boolean isDirectionArrowOn();

    String getReferenceGeometryExpression();

    UniqueIDCollection<IFeatureStyleModifier> getFeatureStyleModifierList();
}
