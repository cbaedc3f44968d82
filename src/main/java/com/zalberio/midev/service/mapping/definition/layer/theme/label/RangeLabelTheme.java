package com.zalberio.midev.service.mapping.definition.layer.theme.label;

import com.zalberio.midev.mapping.labeling.LabelProperties;
import com.zalberio.midev.service.mapping.definition.layer.theme.RangeThemeProperties;

/**
 * Range label modifier information, contains a range label theme.
 *
 */
public final class RangeLabelTheme extends FeatureLabelModifier {
    /**
     * Properties at the start of the range; intermediate ranges are derived between start and end
     * using the range theme properties.
     */
    private LabelProperties m_startLabelProperties; //the start label properties for the start feature
    private LabelProperties m_endLabelProperties; //the end label properties for the end feature
    private LabelProperties m_allOthers; //the label properties for all other features
    /**
     * Holds the expression and range settings that decide how features are split between start and
     * end.
     */
    private RangeThemeProperties m_rangeThemeProperties; //the range theme properties


    public LabelProperties getStartLabelProperties() {
        return m_startLabelProperties;
    }

    public void setStartLabelProperties(LabelProperties startLabelProperties) {
        m_startLabelProperties = startLabelProperties;
    }

    public LabelProperties getEndLabelProperties() {
        return m_endLabelProperties;
    }

    public void setEndLabelProperties(LabelProperties endLabelProperties) {
        m_endLabelProperties = endLabelProperties;
    }

    public LabelProperties getAllOthers() {
        return m_allOthers;
    }

    public void setAllOthers(LabelProperties allOthers) {
        m_allOthers = allOthers;
    }

    public RangeThemeProperties getRangeThemeProperties() {
        return m_rangeThemeProperties;
    }

    public void setRangeThemeProperties(RangeThemeProperties rangeThemeProperties) {
        m_rangeThemeProperties = rangeThemeProperties;
    }
}
