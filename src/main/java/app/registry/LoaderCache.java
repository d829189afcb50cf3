/*
 * Holds a cache of LoadPath objects keyed by Key, an atomic slot for one Key, and a fixed
 * Object-to-Object path. Its single DecodePath has a UnitTranscoder, and both constructors receive
 * null as their last argument. The class has no methods, so lookup rules live with its callers.
 */
package app.registry;

import collection.ArrayMap;

import com.google.android.play.core.assetpacks.UnitTranscoder;

import engine.DecodePath;
import engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import util.Key;

public final class LoaderCache {
    // Object-to-Object path without any decoders.
    public static final LoadPath<?, ?, ?> EMPTY =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder(),
                                    null)),
                    null);
    public final ArrayMap<Key, LoadPath<?, ?, ?>> loaders = new ArrayMap<>();
    /**
     * Holds a single Key that can be read and swapped atomically; nothing in this class sets it.
     */
    public final AtomicReference<Key> pendingKey = new AtomicReference<>();

}
