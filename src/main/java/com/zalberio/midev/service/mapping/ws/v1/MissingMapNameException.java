/*
 * Mapping error, with a fixed message key and an optional cause, for a request without a map name.
 */
package com.zalberio.midev.service.mapping.ws.v1;

public final class MissingMapNameException extends MappingRuntimeException {
    private static final String MESSAGE_KEY = "E032002";

    public MissingMapNameException() {
        super(MESSAGE_KEY);
    }

    public MissingMapNameException(final Throwable cause) {
        super(MESSAGE_KEY, cause);
    }
}
