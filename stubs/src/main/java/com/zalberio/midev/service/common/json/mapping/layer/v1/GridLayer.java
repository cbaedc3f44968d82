/** Stand-in for the JSON map model: a grid interpolated from the values of a table and coloured by its inflections or style. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class GridLayer extends Layer {
    private Table m_table;
    private String m_valueExpression;
    private String m_spatialExpression;
    private Distance m_cellWidth;
    private Interpolator m_interpolator;
    private Envelope m_gridEnvelope;
    private InflectionCollection m_inflectionCollection;
    private AbstractStyle m_style;

    public Table getTable() {
        return m_table;
    }

    public void setTable(Table table) {
        m_table = table;
    }

    public String getValueExpression() {
        return m_valueExpression;
    }

    public void setValueExpression(String valueExpression) {
        m_valueExpression = valueExpression;
    }

    public String getSpatialExpression() {
        return m_spatialExpression;
    }

    public void setSpatialExpression(String spatialExpression) {
        m_spatialExpression = spatialExpression;
    }

    public Distance getCellWidth() {
        return m_cellWidth;
    }

    public void setCellWidth(Distance cellWidth) {
        m_cellWidth = cellWidth;
    }

    public Interpolator getInterpolator() {
        return m_interpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        m_interpolator = interpolator;
    }

    public Envelope getGridEnvelope() {
        return m_gridEnvelope;
    }

    public void setGridEnvelope(Envelope gridEnvelope) {
        m_gridEnvelope = gridEnvelope;
    }

    public InflectionCollection getInflectionCollection() {
        return m_inflectionCollection;
    }

    public void setInflectionCollection(InflectionCollection inflectionCollection) {
        m_inflectionCollection = inflectionCollection;
    }

    public AbstractStyle getStyle() {
        return m_style;
    }

    public void setStyle(AbstractStyle style) {
        m_style = style;
    }
}
