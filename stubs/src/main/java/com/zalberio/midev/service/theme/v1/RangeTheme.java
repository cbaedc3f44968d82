/** Stand-in for the theme schema: ranges of an expression spread from a start to an end style. */
package com.zalberio.midev.service.theme.v1;

import com.zalberio.midev.service.style.v1.Style;

public class RangeTheme extends Theme {
    private Style m_startStyle;
    private Style m_endStyle;
    private Style m_allOthers;
    private RangeThemeProperties m_rangeThemeProperties;

    public Style getStartStyle() {
        return m_startStyle;
    }

    public void setStartStyle(Style startStyle) {
        m_startStyle = startStyle;
    }

    public Style getEndStyle() {
        return m_endStyle;
    }

    public void setEndStyle(Style endStyle) {
        m_endStyle = endStyle;
    }

    public Style getAllOthers() {
        return m_allOthers;
    }

    public void setAllOthers(Style allOthers) {
        m_allOthers = allOthers;
    }

    public RangeThemeProperties getRangeThemeProperties() {
        return m_rangeThemeProperties;
    }

    public void setRangeThemeProperties(RangeThemeProperties rangeThemeProperties) {
        m_rangeThemeProperties = rangeThemeProperties;
    }
}
