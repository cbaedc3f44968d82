/** Stand-in for the JSON map model: ranges spread from a start to an end style. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class RangeTheme extends Theme {
    private AbstractStyle m_startStyle;
    private AbstractStyle m_endStyle;
    private AbstractStyle m_allOthers;
    private RangeThemeProperties m_rangeThemeProperties;

    public AbstractStyle getStartStyle() {
        return m_startStyle;
    }

    public void setStartStyle(AbstractStyle startStyle) {
        m_startStyle = startStyle;
    }

    public AbstractStyle getEndStyle() {
        return m_endStyle;
    }

    public void setEndStyle(AbstractStyle endStyle) {
        m_endStyle = endStyle;
    }

    public AbstractStyle getAllOthers() {
        return m_allOthers;
    }

    public void setAllOthers(AbstractStyle allOthers) {
        m_allOthers = allOthers;
    }

    public RangeThemeProperties getRangeThemeProperties() {
        return m_rangeThemeProperties;
    }

    public void setRangeThemeProperties(RangeThemeProperties rangeThemeProperties) {
        m_rangeThemeProperties = rangeThemeProperties;
    }
}
