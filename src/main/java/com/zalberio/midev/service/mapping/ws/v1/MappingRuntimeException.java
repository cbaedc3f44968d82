/*
 * Base unchecked exception for mapping errors that carry a message key, an optional cause and
 * optional format arguments, all forwarded to EnvinsaRuntimeException. Its override of
 * getResourceBundleChain supplies a chain built from the Mapping resource bundle and the common
 * service bundle.
 */
package com.zalberio.midev.service.mapping.ws.v1;

import com.zalberio.midev.common.EnvinsaRuntimeException;
import com.zalberio.midev.util.ResourceBundleChain;
import com.zalberio.midev.util.ResourceBundleChainFactory;

public class MappingRuntimeException extends EnvinsaRuntimeException {
    /**
     * Built once and shared by every instance, including all subclasses that do not override
     * getResourceBundleChain.
     */
    private static final ResourceBundleChain ENV_COM_RBC = ResourceBundleChainFactory.getResourceBundleChain("com.zalberio.midev.mapping.resource.Mapping", "com.zalberio.midev.service.common.Common");

    /**
     * A call with only a key binds to this constructor rather than the varargs one, so no empty
     * argument array is passed on.
     */
    public MappingRuntimeException(final String messageKey) {
        super(messageKey);
    }

    public MappingRuntimeException(final String messageKey, final Throwable cause) {
        super(messageKey, cause);
    }

    public MappingRuntimeException(final String messageKey, final Object... msgArgs) {
        super(messageKey, msgArgs);
    }

    public MappingRuntimeException(final String messageKey, final Throwable cause, final Object... msgArgs) {
        super(messageKey, cause, msgArgs);
    }

    @Override
	protected ResourceBundleChain getResourceBundleChain() {
        return ENV_COM_RBC;
    }
}
