/** Stand-in for the SDK repository session: reads resources from the in-memory store. */
package com.zalberio.midev.repository;

import com.zalberio.midev.tabledepot.TableDepot;
import java.util.Map;

public class Session implements AutoCloseable {
    private final Map<String, Resource> m_store;

    Session(Map<String, Resource> store) {
        m_store = store;
    }

    public Resource getResource(String path, TableDepot depot) throws ResourceNotFoundException {
        Resource resource = m_store.get(path);
        if (resource == null) {
            throw new ResourceNotFoundException(path);
        }
        return resource;
    }

    @Override
    public void close() {
        Repository.logout(this);
    }
}
