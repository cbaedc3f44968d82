/** Stand-in for the SDK message lookup: finds a key in the named bundles, or gives the key followed by its arguments. */
package com.zalberio.midev.util;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceBundleChain {
    private final List<String> m_bundleNames;

    public ResourceBundleChain(String... bundleNames) {
        m_bundleNames = Arrays.asList(bundleNames);
    }

    public String getMessage(Locale locale, String key, Object... args) {
        for (String bundleName : m_bundleNames) {
            try {
                ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale == null ? Locale.getDefault() : locale);
                if (bundle.containsKey(key)) {
                    return MessageFormat.format(bundle.getString(key), args);
                }
            } catch (MissingResourceException e) {
                // no such bundle: try the next one
            }
        }
        StringBuilder message = new StringBuilder(key);
        for (Object arg : args) {
            message.append(' ').append(arg);
        }
        return message.toString();
    }
}
