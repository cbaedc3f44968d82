package com.zalberio.midev.service.mapping.v1;

/**
 * Service response to a render request.
 */
public class RenderMapResponse {
    private Messages m_messages;

    /**
     * Null until set; unlike Messages.getMessage, this getter creates nothing.
     */
    public Messages getMessages() {
        return m_messages;
    }

    public void setMessages(Messages messages) {
        m_messages = messages;
    }
}
