/*
 * Mapping error, with a fixed message key and an optional cause, for a request without a layer
 * name.
 */
package com.zalberio.midev.service.mapping.ws.v1;

public final class MissingLayerNameException extends MappingRuntimeException {
    private static final String MESSAGE_KEY = "E032072";

    public MissingLayerNameException() {
        super(MESSAGE_KEY);
    }

    public MissingLayerNameException(final Throwable cause) {
        super(MESSAGE_KEY, cause);
    }
}
