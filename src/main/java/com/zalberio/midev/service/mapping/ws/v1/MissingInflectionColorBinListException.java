/*
 * Mapping error, with a fixed message key and an optional cause, for a request that lacks an
 * inflection color bin list.
 */
package com.zalberio.midev.service.mapping.ws.v1;

/** @exclude */
public final class MissingInflectionColorBinListException extends MappingRuntimeException {
	private static final String MESSAGE_KEY = "E032056";

	public MissingInflectionColorBinListException() {
		super(MESSAGE_KEY);
	}

	public MissingInflectionColorBinListException(final Throwable cause) {
		super(MESSAGE_KEY, cause);
	}
}
