/** Stand-in for the SDK line linkage layer: keeps the tables, styles and expressions it is given; its id is the linkage table's name. */
package com.zalberio.midev.mapping.layers.linelinkage;

import com.zalberio.midev.collections.UniqueIDCollection;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.mapping.AbstractLayer;
import com.zalberio.midev.mapping.thematics.IFeatureStyleModifier;
import com.zalberio.midev.style.IStyle;

public class LineLinkageLayer extends AbstractLayer implements ILineLinkageLayer {
    private final ITable m_geometryTable;
    private final ITable m_linkageTable;
    private final IStyle m_sourcePointStyle;
    private final IStyle m_destinationPointStyle;
    private final String m_relationshipExpression;
    private final String m_sourceExpression;
    private final String m_destinationExpression;
    private final String m_metricExpression;
    private final boolean m_directionArrowOn;
    private final String m_referenceGeometryExpression;
    private final UniqueIDCollection<IFeatureStyleModifier> m_featureStyleModifiers = new UniqueIDCollection<>();

    public LineLinkageLayer(ITable geometryTable, ITable linkageTable, IStyle sourcePointStyle, IStyle destinationPointStyle,
            String relationshipExpression, String sourceExpression, String destinationExpression, String metricExpression,
            boolean directionArrowOn, String referenceGeometryExpression) {
        super(linkageTable.getName());
        m_geometryTable = geometryTable;
        m_linkageTable = linkageTable;
        m_sourcePointStyle = sourcePointStyle;
        m_destinationPointStyle = destinationPointStyle;
        m_relationshipExpression = relationshipExpression;
        m_sourceExpression = sourceExpression;
        m_destinationExpression = destinationExpression;
        m_metricExpression = metricExpression;
        m_directionArrowOn = directionArrowOn;
        m_referenceGeometryExpression = referenceGeometryExpression;
    }

    @Override
    public ITable getGeometryTable() {
        return m_geometryTable;
    }

    @Override
    public ITable getLinkageTable() {
        return m_linkageTable;
    }

    @Override
    public IStyle getSourcePointStyle() {
        return m_sourcePointStyle;
    }

    @Override
    public IStyle getDestinationPointStyle() {
        return m_destinationPointStyle;
    }

    @Override
    public String getRelationshipExpression() {
        return m_relationshipExpression;
    }

    @Override
    public String getSourceExpression() {
        return m_sourceExpression;
    }

    @Override
    public String getDestinationExpression() {
        return m_destinationExpression;
    }

    @Override
    public String getMetricExpression() {
        return m_metricExpression;
    }

    @Override
    public boolean isDirectionArrowOn() {
        return m_directionArrowOn;
    }

    @Override
    public String getReferenceGeometryExpression() {
        return m_referenceGeometryExpression;
    }

    @Override
    public UniqueIDCollection<IFeatureStyleModifier> getFeatureStyleModifierList() {
        return m_featureStyleModifiers;
    }
}
