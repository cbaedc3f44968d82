package com.zalberio.midev.service.mapping.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * Service messages gathered while a request is served.
 */
public class Messages {
    private List<String> m_message;

    /**
     * Creates the list on first call, so it never returns null; callers add to the returned list.
     */
    public List<String> getMessage() {
        if (m_message == null) {
            m_message = new ArrayList<>();
        }
        return m_message;
    }
}
