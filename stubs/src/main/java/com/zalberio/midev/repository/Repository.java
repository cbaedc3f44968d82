/** Stand-in for the SDK repository: one in-memory store for the process, read through sessions. */
package com.zalberio.midev.repository;

import com.zalberio.midev.repository.spi.Resource;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Repository {
    private static final Map<String, com.zalberio.midev.repository.Resource> STORE = new ConcurrentHashMap<>();

    private Repository() {
    }

    public static Session login() {
        return new Session(STORE);
    }

    public static void logout(Session session) {
        // sessions hold nothing to release
    }

    /** Stores a named resource at its path, replacing what was there. */
    public static void store(Resource resource) {
        STORE.put(resource.getPath(), resource);
    }
}
