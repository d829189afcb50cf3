/*
 * Pairs storage components with a class finder context so both travel together.
 */
package classlookup;

import storage.StorageComponents;

public final class ResolverHolder {
    public final StorageComponents storage;
    public final ClassFinderContext context;

    public ResolverHolder(StorageComponents storage, ClassFinderContext context) {
        this.storage = storage;
        this.context = context;
    }
}
