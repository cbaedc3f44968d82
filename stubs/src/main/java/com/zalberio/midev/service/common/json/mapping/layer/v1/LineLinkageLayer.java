/** Stand-in for the JSON map model: a line linkage layer. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class LineLinkageLayer extends Layer {
    private Table m_geometryTable;
    private Table m_linkageTable;
    private String m_sourceExpression;
    private String m_destinationExpression;
    private String m_metricExpression;
    private String m_relationshipExpression;
    private AbstractStyle m_sourcePointStyle;
    private AbstractStyle m_destinationPointStyle;
    private boolean m_directionArrowEnabled;
    private ThemeList m_themeList;

    public Table getGeometryTable() {
        return m_geometryTable;
    }

    public void setGeometryTable(Table geometryTable) {
        m_geometryTable = geometryTable;
    }

    public Table getLinkageTable() {
        return m_linkageTable;
    }

    public void setLinkageTable(Table linkageTable) {
        m_linkageTable = linkageTable;
    }

    public String getSourceExpression() {
        return m_sourceExpression;
    }

    public void setSourceExpression(String sourceExpression) {
        m_sourceExpression = sourceExpression;
    }

    public String getDestinationExpression() {
        return m_destinationExpression;
    }

    public void setDestinationExpression(String destinationExpression) {
        m_destinationExpression = destinationExpression;
    }

    public String getMetricExpression() {
        return m_metricExpression;
    }

    public void setMetricExpression(String metricExpression) {
        m_metricExpression = metricExpression;
    }

    public String getRelationshipExpression() {
        return m_relationshipExpression;
    }

    public void setRelationshipExpression(String relationshipExpression) {
        m_relationshipExpression = relationshipExpression;
    }

    public AbstractStyle getSourcePointStyle() {
        return m_sourcePointStyle;
    }

    public void setSourcePointStyle(AbstractStyle sourcePointStyle) {
        m_sourcePointStyle = sourcePointStyle;
    }

    public AbstractStyle getDestinationPointStyle() {
        return m_destinationPointStyle;
    }

    public void setDestinationPointStyle(AbstractStyle destinationPointStyle) {
        m_destinationPointStyle = destinationPointStyle;
    }

    public boolean isDirectionArrowEnabled() {
        return m_directionArrowEnabled;
    }

    public void setDirectionArrowEnabled(boolean directionArrowEnabled) {
        m_directionArrowEnabled = directionArrowEnabled;
    }

    public ThemeList getThemeList() {
        return m_themeList;
    }

    public void setThemeList(ThemeList themeList) {
        m_themeList = themeList;
    }
}
