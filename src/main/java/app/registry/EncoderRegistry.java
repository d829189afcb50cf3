/*
 * Finds an encoder for a class by scanning the registered entries in list order and returning the
 * first whose type is that class or one of its supertypes.
 */
package app.registry;

import load.ResourceEncoder;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    /** Returns the first matching encoder or {@code null} if none match. */
    public final synchronized <Z> ResourceEncoder<Z> findEncoder(Class<Z> type) {
        int size = entries.size();
        // Order decides the winner: an Object entry placed before a String entry is returned for
        // String. An empty list gives null.
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked") EncoderEntry<Z> entry = (EncoderEntry<Z>) entries.get(i);
            if (entry.type.isAssignableFrom(type)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(Class<T> type, ResourceEncoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
