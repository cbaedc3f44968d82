/*
 * Mapping error for an invalid inflection color bin size; the offending size is passed as the only
 * message argument.
 */
package com.zalberio.midev.service.mapping.ws.v1;

/** @exclude */
public final class InvalidInflectionColorBinSizeException extends MappingRuntimeException {
	private static final String MESSAGE_KEY = "E032057";

	public InvalidInflectionColorBinSizeException(final int size) {
		super(MESSAGE_KEY, size);
	}

	public InvalidInflectionColorBinSizeException(final int size, final Throwable cause) {
		super(MESSAGE_KEY, cause, size);
	}
}
