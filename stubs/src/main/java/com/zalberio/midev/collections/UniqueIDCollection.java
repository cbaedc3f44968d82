/** Stand-in for the SDK collection of items keyed by unique ids: iterates its items in insertion order. */
package com.zalberio.midev.collections;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class UniqueIDCollection<T> implements Iterable<T>, Serializable {
    private final Map<String, T> m_items = new LinkedHashMap<>();

    public void add(String id, T item) {
        if (m_items.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id: " + id);
        }
        m_items.put(id, item);
    }

    @Override
    public Iterator<T> iterator() {
        return m_items.values().iterator();
    }
}
