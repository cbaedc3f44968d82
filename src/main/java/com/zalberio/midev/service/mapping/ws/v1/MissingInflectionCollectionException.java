/*
 * Mapping error, with a fixed message key and an optional cause, for a request that lacks an
 * inflection collection.
 */
package com.zalberio.midev.service.mapping.ws.v1;

public final class MissingInflectionCollectionException extends MappingRuntimeException {
    private static final String MESSAGE_KEY = "E032052";

    public MissingInflectionCollectionException() {
        super(MESSAGE_KEY);
    }

    public MissingInflectionCollectionException(final Throwable cause) {
        super(MESSAGE_KEY, cause);
    }
}
