/** Stand-in for the SDK chart category: an expression with its fill or its line chart data point. */
package com.zalberio.midev.mapping.thematics;

import com.zalberio.midev.mapping.layers.linechart.DataPoint;
import com.zalberio.midev.style.IStyle;
import java.io.Serializable;

public class Category implements Serializable {
    private final String m_expression;
    private final IStyle m_fill;
    private final DataPoint m_dataPoint;
    private String m_description;

    public Category(String expression, IStyle fill) {
        m_expression = expression;
        m_fill = fill;
        m_dataPoint = null;
    }

    public Category(DataPoint dataPoint, String expression) {
        m_expression = expression;
        m_fill = null;
        m_dataPoint = dataPoint;
    }

    public String getExpression() {
        return m_expression;
    }

    public IStyle getFill() {
        return m_fill;
    }

    public String getDescription() {
        return m_description;
    }

    public void setDescription(String description) {
        m_description = description;
    }
}
