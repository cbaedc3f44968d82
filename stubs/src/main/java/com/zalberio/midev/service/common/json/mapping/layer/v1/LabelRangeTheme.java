/** Stand-in for the JSON map model: ranges whose labels are spread from start to end properties. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class LabelRangeTheme extends LabelTheme {
    private LabelProperties m_startLabelProperties;
    private LabelProperties m_endLabelProperties;
    private LabelProperties m_allOthers;
    private RangeThemeProperties m_rangeThemeProperties;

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
