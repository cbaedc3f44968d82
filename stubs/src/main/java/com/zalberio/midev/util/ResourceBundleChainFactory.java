/** Stand-in for the SDK factory of message lookups: makes a chain over the named bundles. */
package com.zalberio.midev.util;

public final class ResourceBundleChainFactory {
    private ResourceBundleChainFactory() {
    }

    public static ResourceBundleChain getResourceBundleChain(String... bundleNames) {
        return new ResourceBundleChain(bundleNames);
    }
}
