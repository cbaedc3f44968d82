/*
 * Mapping error, with a fixed message key and an optional cause, for a request that lacks
 * inflection color bins.
 */
package com.zalberio.midev.service.mapping.ws.v1;

public final class MissingInflectionColorBinsException extends MappingRuntimeException {
    private static final String MESSAGE_KEY = "E032079";

    public MissingInflectionColorBinsException() {
        super(MESSAGE_KEY);
    }

    public MissingInflectionColorBinsException(final Throwable cause) {
        super(MESSAGE_KEY, cause);
    }
}
