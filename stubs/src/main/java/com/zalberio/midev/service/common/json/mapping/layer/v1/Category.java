/** Stand-in for the JSON map model: a chart category. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class Category {
    private String m_expression;
    private String m_description;
    private AbstractStyle m_style;
    private boolean m_applyStyle;

    public String getExpression() {
        return m_expression;
    }

    public void setExpression(String expression) {
        m_expression = expression;
    }

    public String getDescription() {
        return m_description;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    public AbstractStyle getStyle() {
        return m_style;
    }

    public void setStyle(AbstractStyle style) {
        m_style = style;
    }

    public boolean isApplyStyle() {
        return m_applyStyle;
    }

    public void setApplyStyle(boolean applyStyle) {
        m_applyStyle = applyStyle;
    }
}
