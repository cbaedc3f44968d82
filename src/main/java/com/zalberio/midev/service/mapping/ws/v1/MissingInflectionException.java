/*
 * Mapping error, with a fixed message key and an optional cause, for a request that lacks an
 * inflection.
 */
package com.zalberio.midev.service.mapping.ws.v1;

public final class MissingInflectionException extends MappingRuntimeException {
    private static final String MESSAGE_KEY = "E032078";

    public MissingInflectionException() {
        super(MESSAGE_KEY);
    }

    public MissingInflectionException(final Throwable cause) {
        super(MESSAGE_KEY, cause);
    }
}
