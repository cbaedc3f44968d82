/*
 * Element type of BarLayer's category list. Each instance holds a fill style, an expression, a
 * description and an apply-style flag, each stored and returned as given.
 */
package com.zalberio.midev.service.mapping.definition.layer;

import com.zalberio.midev.style.IStyle;

import java.io.Serializable;

public final class Category implements Serializable {
    private IStyle m_fill;
    private String m_expression;
    private String m_description;
    /**
     * Defaults to false, so a new Category has applyStyle off until setApplyStyle(true) is called.
     */
    private boolean m_applyStyle;

    public IStyle getFill() {
        return m_fill;
    }

    public void setFill(IStyle fill) {
        this.m_fill = fill;
    }

    public String getExpression() {
        return m_expression;
    }

    public void setExpression(String expression) {
        this.m_expression = expression;
    }

    public String getDescription() {
        return m_description;
    }

    public void setDescription(String description) {
        this.m_description = description;
    }

    public boolean isApplyStyle() {
        return m_applyStyle;
    }

    public void setApplyStyle(boolean applyStyle) {
        this.m_applyStyle = applyStyle;
    }
}
