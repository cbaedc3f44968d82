/*
 * Carries a request to describe one named style: an id, a locale and the style's name, all plain
 * strings stored unchecked and null until set.
 */
package com.zalberio.midev.service.mapping.v1;

/**
 * Service request naming a style to describe.
 */
public class DescribeNamedStyleRequest {
    private String m_id;
    private String m_locale;
    private String m_namedStyle;

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public String getLocale() {
        return m_locale;
    }

    public void setLocale(String locale) {
        m_locale = locale;
    }

    public String getNamedStyle() {
        return m_namedStyle;
    }

    public void setNamedStyle(String namedStyle) {
        m_namedStyle = namedStyle;
    }
}
