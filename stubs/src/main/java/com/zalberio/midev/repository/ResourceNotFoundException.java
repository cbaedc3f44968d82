/** Stand-in for the SDK's failure to find a resource in the repository. */
package com.zalberio.midev.repository;

import com.zalberio.midev.util.AbstractMapInfoException;

public class ResourceNotFoundException extends AbstractMapInfoException {
    public ResourceNotFoundException(String path) {
        super("No resource at " + path);
    }
}
