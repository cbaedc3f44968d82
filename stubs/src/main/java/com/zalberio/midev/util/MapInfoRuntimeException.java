/** Stand-in for the SDK's keyed runtime exception: its message is the key's text from the SDK's bundle, or the key and its arguments. */
package com.zalberio.midev.util;

public class MapInfoRuntimeException extends AbstractMapInfoRuntimeException {
    private static final ResourceBundleChain BUNDLES = ResourceBundleChainFactory.getResourceBundleChain("com.zalberio.midev.util.Common");

    public MapInfoRuntimeException(String messageKey) {
        this(messageKey, new Object[0]);
    }

    public MapInfoRuntimeException(String messageKey, Object[] msgArgs) {
        super(BUNDLES.getMessage(null, messageKey, msgArgs));
    }
}
