/** Stand-in for the JSON map model: dots per so many units of an expression. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.MapBasicPointStyle;

public class DotDensityTheme extends Theme {
    private String m_description;
    private String m_expression;
    private String m_legendText;
    private Double m_valuePerDot;
    private MapBasicPointStyle m_pointStyle;

    public String getDescription() {
        return m_description;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    public String getExpression() {
        return m_expression;
    }

    public void setExpression(String expression) {
        m_expression = expression;
    }

    public String getLegendText() {
        return m_legendText;
    }

    public void setLegendText(String legendText) {
        m_legendText = legendText;
    }

    public Double getValuePerDot() {
        return m_valuePerDot;
    }

    public void setValuePerDot(Double valuePerDot) {
        m_valuePerDot = valuePerDot;
    }

    public MapBasicPointStyle getPointStyle() {
        return m_pointStyle;
    }

    public void setPointStyle(MapBasicPointStyle pointStyle) {
        m_pointStyle = pointStyle;
    }
}
