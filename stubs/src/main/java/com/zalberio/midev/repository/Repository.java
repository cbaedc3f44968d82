/** Stand-in for the SDK repository: one in-memory store for the process, read through sessions. */
package com.zalberio.midev.repository;

import com.zalberio.midev.repository.spi.Resource;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class Repository {
    private static final Map<String, Supplier<? extends com.zalberio.midev.repository.Resource>> STORE = new ConcurrentHashMap<>();

    private Repository() {
    }

    public static Session login() {
        return new Session(STORE);
    }

    public static void logout(Session session) {
        // sessions hold nothing to release
    }

    /** Stores at a path what makes its named resource, replacing what was there; each read makes one afresh. */
    public static void store(String path, Supplier<? extends Resource> resource) {
        STORE.put(path, resource);
    }
}
