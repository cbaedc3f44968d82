/** Stand-in for the SDK resource helper: unwraps a named resource. */
package com.zalberio.midev.resource;

import com.zalberio.midev.repository.spi.Resource;

public final class ResourceSupportHelper {
    private ResourceSupportHelper() {
    }

    public static Object getUnderlyingResource(Resource resource) {
        return resource.getUnderlyingResource();
    }
}
