/*
 * Holds the settings of a line linkage layer: a geometry table, a linkage table, source,
 * destination, metric and relationship expressions, a theme list, point styles for source and
 * destination, and a direction-arrow flag. All object fields are null until set and are stored and
 * returned as given.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.style.v1.Style;
import com.zalberio.midev.service.table.v1.Table;
import com.zalberio.midev.service.theme.v1.ThemeList;

/**
 * Service line linkage layer: lines between the geometries a linkage table relates.
 */
public class LineLinkageLayer extends Layer {
    private ThemeList m_themeList;
    /**
     * Two tables are kept, the geometry table and the linkage table; nothing here ties the
     * expressions below to one or the other.
     */
    private Table m_geometryTable;
    private Table m_linkageTable;
    private String m_sourceExpression;
    private String m_destinationExpression;
    private String m_metricExpression;
    private String m_relationshipExpression;
    /**
     * Separate styles for source and destination points, each null until set.
     */
    private Style m_sourcePointStyle;
    private Style m_destinationPointStyle;
    /**
     * Primitive, so false until setDirectionArrowEnabled(true) is called; unlike the boxed flags
     * elsewhere it has no null state.
     */
    private boolean m_directionArrowEnabled;

    public ThemeList getThemeList() {
        return m_themeList;
    }

    public void setThemeList(ThemeList themeList) {
        m_themeList = themeList;
    }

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

    public Style getSourcePointStyle() {
        return m_sourcePointStyle;
    }

    public void setSourcePointStyle(Style sourcePointStyle) {
        m_sourcePointStyle = sourcePointStyle;
    }

    public Style getDestinationPointStyle() {
        return m_destinationPointStyle;
    }

    public void setDestinationPointStyle(Style destinationPointStyle) {
        m_destinationPointStyle = destinationPointStyle;
    }

    public boolean isDirectionArrowEnabled() {
        return m_directionArrowEnabled;
    }

    public void setDirectionArrowEnabled(boolean directionArrowEnabled) {
        m_directionArrowEnabled = directionArrowEnabled;
    }
}
