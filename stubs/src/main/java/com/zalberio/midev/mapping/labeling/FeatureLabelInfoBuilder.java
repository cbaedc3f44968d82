/** Stand-in for the SDK label text builder: the expression whose value a label shows. */
package com.zalberio.midev.mapping.labeling;

import java.io.Serializable;

public class FeatureLabelInfoBuilder implements Serializable {
    private final String m_expression;
    private final String m_secondaryExpression;

    public FeatureLabelInfoBuilder(String expression, String secondaryExpression) {
        m_expression = expression;
        m_secondaryExpression = secondaryExpression;
    }

    public String getExpression() {
        return m_expression;
    }
}
