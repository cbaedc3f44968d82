/** Stand-in for the SDK dot density theme: one dot, in its point style, per so many units of the expression's value. */
package com.zalberio.midev.mapping.thematics;

import com.zalberio.midev.style.IPointStyle;
import com.zalberio.midev.style.IStyle;

public class DotDensityTheme extends AbstractThemeModifier<IStyle> implements IFeatureStyleModifier<IStyle> {
    private final String m_expression;
    private final double m_valuePerDot;
    private IPointStyle m_pointStyle;

    public DotDensityTheme(String description, String expression, double valuePerDot, IPointStyle pointStyle) {
        super(description);
        m_expression = expression;
        m_valuePerDot = valuePerDot;
        m_pointStyle = pointStyle;
    }

    public String getExpression() {
        return m_expression;
    }

    public double getValuePerDot() {
        return m_valuePerDot;
    }

    public IPointStyle getPointStyle() {
        return m_pointStyle;
    }

    public void setPointStyle(IPointStyle pointStyle) {
        m_pointStyle = pointStyle;
    }
}
