/** Stand-in for the SDK logger factory: one java.util.logging logger per class. */
package com.zalberio.midev.logging;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> type) {
        return new Logger(type.getName());
    }
}
