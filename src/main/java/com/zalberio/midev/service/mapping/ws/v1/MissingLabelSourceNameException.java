/*
 * Plain unchecked error with a fixed English message, not a localized message key.
 */
package com.zalberio.midev.service.mapping.ws.v1;

/** @exclude */
public final class MissingLabelSourceNameException extends RuntimeException {
	public MissingLabelSourceNameException() {
		super("Label source name is not specified.");
	}
}
