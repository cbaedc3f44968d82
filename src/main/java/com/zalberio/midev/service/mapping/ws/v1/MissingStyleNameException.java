/*
 * Mapping error, with a fixed message key and an optional cause, for a request without a style
 * name.
 */
package com.zalberio.midev.service.mapping.ws.v1;

public final class MissingStyleNameException extends MappingRuntimeException {
    private static final String MESSAGE_KEY = "E032071";

    public MissingStyleNameException() {
        super(MESSAGE_KEY);
    }

    public MissingStyleNameException(final Throwable cause) {
        super(MESSAGE_KEY, cause);
    }
}
