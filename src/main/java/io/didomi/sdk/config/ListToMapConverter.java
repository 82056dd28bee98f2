/*
 * Turns a collection into a HashMap keyed by each item's toString, so items with equal strings
 * collapse to the last one seen.
 */
package io.didomi.sdk.config;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Keys each item by its string form.
 */
public class ListToMapConverter {
    public <T> Map<String, T> toMap(Collection<T> items) {
        Map<String, T> map = new HashMap<String, T>();
        for(T e : items) {
            map.put(e.toString(), e);
        }
        return map;
    }
}
