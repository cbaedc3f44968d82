/** Stand-in for the SDK repository utilities. */
package com.zalberio.midev.repository.utils;

public final class RepositoryUtilities {
    private RepositoryUtilities() {
    }

    public static String combinePaths(String parent, String child) {
        String tail = child.startsWith("/") ? child.substring(1) : child;
        return parent.endsWith("/") ? parent + tail : parent + "/" + tail;
    }
}
