/*
 * Pairs a map from Key to a list of classes with an atomic slot for one Key, and has no behaviour
 * of its own.
 */
package app.registry;

import collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import util.Key;

public final class TypeKeyCache {
    public final ArrayMap<Key, List<Class<?>>> typeCache = new ArrayMap<>();
    public final AtomicReference<Key> pendingKey = new AtomicReference<>();
}
