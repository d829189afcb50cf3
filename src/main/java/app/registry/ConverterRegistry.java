/*
 * Groups converter entries under string keys and answers which resource classes can be produced
 * from a given data class. keys records each key once, in first-registration order, and
 * entriesByKey holds each key's entry list. getOrCreateEntries fills both, and findConverters
 * walks them in that order. Both methods lock on the registry instance.
 */
package app.registry;

import load.ResourceTranscoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ConverterRegistry {
    public final ArrayList keys = new ArrayList();
    public final HashMap entriesByKey = new HashMap();

    /**
     * Returns the modifiable list of entries stored under the given key, registering the key if it is new.
     */
    public final synchronized List<ConverterEntry<?, ?>> getOrCreateEntries(String key) {
        // A linear scan keeps keys free of duplicates, so registering a key again leaves its
        // position unchanged.
        if (!this.keys.contains(key)) {
            keys.add(key);
        }

        List converters = (List) entriesByKey.get(key);
        if (converters == null) {
            converters = new ArrayList();
            this.entriesByKey.put(key, converters);
        }

        // The stored list itself is returned, so entries added to it show up in later
        // findConverters calls.
        return converters;
    }

    public final synchronized ArrayList findConverters(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            List<ConverterEntry<?, ?>> converters = (List<ConverterEntry<?, ?>>) entriesByKey.get(key);
            if (converters == null) {
                continue;
            }

            Iterator<ConverterEntry<?, ?>> innerIterator = converters.iterator();

            while (innerIterator.hasNext()) {
                ConverterEntry<?, ?> entry = innerIterator.next();

                // An entry matches when it accepts dataClass or a supertype of it and yields
                // resourceClass or a subtype of it. For example, an entry from Object to String
                // matches a query from Integer to CharSequence. String is then added only once,
                // however many keys hold such entries.
                if (entry.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }

        return result;
    }

    public static final class ConverterEntry<T, R> {
        public final ResourceTranscoder<T, R> factory;
        public final Class<R> resourceClass;
        public final Class<T> dataClass;

        public ConverterEntry(Class<T> dataClass, Class<R> resourceClass, ResourceTranscoder<T, R> factory) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.factory = factory;
        }
    }
}
