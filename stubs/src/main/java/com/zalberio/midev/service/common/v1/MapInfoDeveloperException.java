/** Stand-in for the common service's fault bean: holds a message key and its resolved message. */
package com.zalberio.midev.service.common.v1;

public class MapInfoDeveloperException {
    private String m_key;
    private String m_message;

    public String getKey() {
        return m_key;
    }

    public void setKey(String key) {
        m_key = key;
    }

    public String getMessage() {
        return m_message;
    }

    public void setMessage(String message) {
        m_message = message;
    }
}
