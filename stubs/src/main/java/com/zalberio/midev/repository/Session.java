/** Stand-in for the SDK repository session: each read makes a resource of its own from what the in-memory store holds at the path. */
package com.zalberio.midev.repository;

import com.zalberio.midev.tabledepot.TableDepot;
import java.util.Map;
import java.util.function.Supplier;

public class Session implements AutoCloseable {
    private final Map<String, Supplier<? extends Resource>> m_store;

    Session(Map<String, Supplier<? extends Resource>> store) {
        m_store = store;
    }

    public Resource getResource(String path, TableDepot depot) throws ResourceNotFoundException {
        Supplier<? extends Resource> resource = m_store.get(path);
        if (resource == null) {
            throw new ResourceNotFoundException(path);
        }
        return resource.get();
    }

    @Override
    public void close() {
        Repository.logout(this);
    }
}
