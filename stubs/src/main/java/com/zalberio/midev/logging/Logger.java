/** Stand-in for the SDK logger: hands messages on to java.util.logging. */
package com.zalberio.midev.logging;

public class Logger {
    private final java.util.logging.Logger m_logger;

    Logger(String name) {
        m_logger = java.util.logging.Logger.getLogger(name);
    }

    public void warn(String message) {
        m_logger.warning(message);
    }
}
