/*
 * Pairs a category expression with a description and a style, plus a flag saying whether that
 * style is applied.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.style.v1.Style;

/**
 * Service chart category: an expression and its style; its style applies unless said otherwise.
 */
public class Category {
    private String m_expression;
    private String m_description;
    private Style m_style;
    /**
     * Boxed so that null can mean unset; isApplyStyle turns null into true, so a category applies
     * its style unless setApplyStyle(false) is called, and setApplyStyle(null) restores that
     * default.
     */
    private Boolean m_applyStyle;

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

    public Style getStyle() {
        return m_style;
    }

    public void setStyle(Style style) {
        m_style = style;
    }

    public boolean isApplyStyle() {
        return m_applyStyle == null ? true : m_applyStyle;
    }

    public void setApplyStyle(Boolean applyStyle) {
        m_applyStyle = applyStyle;
    }
}
