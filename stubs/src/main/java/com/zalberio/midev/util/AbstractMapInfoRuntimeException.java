/** Stand-in for the SDK's base runtime exception. */
package com.zalberio.midev.util;

public abstract class AbstractMapInfoRuntimeException extends RuntimeException {
    protected AbstractMapInfoRuntimeException(String message) {
        super(message);
    }
}
