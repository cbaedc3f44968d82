/*
 * Serializable base for the mapping requests; it holds only a locale string, null until set.
 */
package com.zalberio.midev.service.mapping;

import java.io.Serializable;

public class Request implements Serializable
{
    private String m_locale;

    public String getLocale()
    {
        return m_locale;
    }

    public void setLocale(final String locale)
    {
        m_locale = locale;
    }
}
