/** Stand-in for the SDK repository path utilities. */
package com.zalberio.midev.repository;

public final class JCRUtilities {
    private JCRUtilities() {
    }

    public static String getAbsolutePath(String path) {
        return path.startsWith("/") ? path : "/" + path;
    }
}
