package com.zalberio.midev.service.mapping.definition.layer.theme.label;

import com.zalberio.midev.mapping.labeling.LabelProperties;
import com.zalberio.midev.mapping.thematics.AttributeMap;

/**
 * Individual value label theme information that matches the way the individual value theme definitions in mapping models.
 *
 */
public final class IndividualValueLabelTheme extends FeatureLabelModifier {
    /**
     * Keyed by individual attribute values; each key's label properties override the label of
     * matching features.
     */
    private AttributeMap<LabelProperties> m_binMap; //The individual value bins
    /**
     * Used for features whose value matches no key in the bin map.
     */
    private LabelProperties m_allOthers; // The all others bin
    private String m_expression; // The theme expression
    /**
     * Defaults to 0.0 when never set, so a zero value is treated as the numeric null unless
     * another value is supplied.
     */
    private double m_numericNull; // The numeric null value
    /**
     * Defaults to false when never set.
     */
    private boolean m_allowEmptyString; // Use empty Strings

    public AttributeMap<LabelProperties> getBinMap() {
        return m_binMap;
    }

    public void setBinMap(AttributeMap<LabelProperties> binMap) {
        m_binMap = binMap;
    }

    public LabelProperties getAllOthers() {
        return m_allOthers;
    }

    public void setAllOthers(LabelProperties allOthers) {
        m_allOthers = allOthers;
    }

    public String getExpression() {
        return m_expression;
    }

    public void setExpression(String expression) {
        m_expression = expression;
    }

    public double getNumericNull() {
        return m_numericNull;
    }

    public void setNumericNull(double numericNull) {
        m_numericNull = numericNull;
    }

    public boolean isAllowEmptyString() {
        return m_allowEmptyString;
    }

    public void setAllowEmptyString(boolean allowEmptyString) {
        m_allowEmptyString = allowEmptyString;
    }
}
