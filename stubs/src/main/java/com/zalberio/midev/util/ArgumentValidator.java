/** Stand-in for the SDK argument checks: refuses a null reference. */
package com.zalberio.midev.util;

public final class ArgumentValidator {
    private ArgumentValidator() {
    }

    public static void assertNotNullReference(String name, Object value) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }
}
