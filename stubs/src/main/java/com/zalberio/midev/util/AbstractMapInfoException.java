/** Stand-in for the SDK's base checked exception. */
package com.zalberio.midev.util;

public abstract class AbstractMapInfoException extends Exception {
    protected AbstractMapInfoException(String message) {
        super(message);
    }
}
