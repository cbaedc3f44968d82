/** Stand-in for the SDK named resource: a repository resource that wraps a concrete object. */
package com.zalberio.midev.repository.spi;

public interface Resource extends com.zalberio.midev.repository.Resource {
    Object getUnderlyingResource();
}
