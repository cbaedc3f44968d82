/** Stand-in for the SDK's keyed runtime exception: resolves its message through its bundle chain and gives the fault bean. */
package com.zalberio.midev.common;

import com.zalberio.midev.service.common.v1.MapInfoDeveloperException;
import com.zalberio.midev.util.ResourceBundleChain;

import java.util.Locale;

public abstract class EnvinsaRuntimeException extends RuntimeException {
    private final String m_messageKey;
    private final Object[] m_msgArgs;

    protected EnvinsaRuntimeException(String messageKey) {
        this(messageKey, (Throwable) null);
    }

    protected EnvinsaRuntimeException(String messageKey, Throwable cause) {
        this(messageKey, cause, new Object[0]);
    }

    protected EnvinsaRuntimeException(String messageKey, Object... msgArgs) {
        this(messageKey, null, msgArgs);
    }

    protected EnvinsaRuntimeException(String messageKey, Throwable cause, Object... msgArgs) {
        super(messageKey, cause);
        m_messageKey = messageKey;
        m_msgArgs = msgArgs == null ? new Object[0] : msgArgs;
    }

    protected abstract ResourceBundleChain getResourceBundleChain();

    @Override
    public String getMessage() {
        return resolve(null);
    }

    private String resolve(String locale) {
        return getResourceBundleChain().getMessage(locale == null ? null : Locale.forLanguageTag(locale), m_messageKey, m_msgArgs);
    }

    public MapInfoDeveloperException getEnvinsaException(String locale) {
        MapInfoDeveloperException fault = new MapInfoDeveloperException();
        fault.setKey(m_messageKey);
        fault.setMessage(resolve(locale));
        return fault;
    }
}
