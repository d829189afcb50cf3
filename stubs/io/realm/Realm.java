// Stand-in for Realm (its native core can't run on the JVM): objects kept in the realm file by Java serialization.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {
    private static final Object fileLock = new Object();
    private static final ExecutorService asyncExecutor = Executors.newSingleThreadExecutor();
    private static File defaultFile;
    private static long nextKey;

    private final File file;
    /** class name -> (key -> object); the key is the @PrimaryKey value or a generated one. */
    private HashMap<String, LinkedHashMap<Object, RealmModel>> tables;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(File file) {
        this.file = file;
        this.tables = load(file);
    }

    public static synchronized void init(Context context) {
        defaultFile = new File(context.getFilesDir(), "default.realm");
    }

    /**
     * Each call builds a new instance that reads the whole file, unlike Realm, which hands out a
     * reference-counted instance cached per thread.
     */
    public static Realm getDefaultInstance() {
        if (defaultFile == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultFile);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        List<E> items = new ArrayList<>();
        LinkedHashMap<Object, RealmModel> table = tables.get(clazz.getName());
        if (table != null) {
            for (RealmModel item : table.values()) {
                items.add(clazz.cast(item));
            }
        }
        return new RealmQuery<>(this, clazz, items);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        LinkedHashMap<Object, RealmModel> table = tables.get(object.getClass().getName());
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(object.getClass().getName(), table);
        }
        Object key = primaryKey(object);
        if (key == null) {
            // Without a primary key an object is stored once, under a key of its own.
            for (Map.Entry<Object, RealmModel> entry : table.entrySet()) {
                if (entry.getValue() == object) {
                    return object;
                }
            }
            key = "#" + (nextKey++) + "-" + System.nanoTime();
        }
        table.put(key, object);
        return object;
    }

    /**
     * Any Serializable object is deep-copied by serialization here, while Realm accepts only valid
     * managed objects and throws IllegalArgumentException for others.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return deepCopy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        ArrayList<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(object);
        }
        return deepCopy(list);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (fileLock) {
            // A transaction starts from the latest data in the file.
            tables = load(file);
            inTransaction = true;
            try {
                transaction.execute(this);
                save(file, tables);
            } catch (RuntimeException | Error e) {
                tables = load(file);
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    public RealmAsyncTask executeTransactionAsync(final Transaction transaction,
                                                  final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        // With no Looper on the calling thread the callbacks go to the main thread here, whereas
        // Realm refuses to take callbacks on a thread without a Looper.
        Looper looper = Looper.myLooper();
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        final RealmAsyncTask task = new RealmAsyncTask();
        task.future = asyncExecutor.submit(() -> {
            Throwable failure = null;
            Realm background = new Realm(file);
            try {
                background.executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            } finally {
                background.close();
            }
            final Throwable error = failure;
            handler.post(() -> {
                if (task.cancelled) {
                    return;
                }
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(error);
                } else {
                    throw new RuntimeException("Async transaction failed", error);
                }
            });
        });
        return task;
    }

    void delete(List<? extends RealmModel> objects) {
        checkInTransaction();
        for (LinkedHashMap<Object, RealmModel> table : tables.values()) {
            Iterator<RealmModel> iterator = table.values().iterator();
            while (iterator.hasNext()) {
                RealmModel item = iterator.next();
                for (RealmModel object : objects) {
                    if (item == object) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    public void close() {
        tables = null;
    }

    @Override
    public String toString() {
        return "Realm[" + file.getPath() + "]@" + Integer.toHexString(hashCode());
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static Object primaryKey(Object object) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    try {
                        field.setAccessible(true);
                        return field.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T deepCopy(T value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject((Serializable) value);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, LinkedHashMap<Object, RealmModel>> load(File file) {
        synchronized (fileLock) {
            if (!file.exists() || file.length() == 0) {
                return new HashMap<>();
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (HashMap<String, LinkedHashMap<Object, RealmModel>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Unable to open the realm file " + file, e);
            }
        }
    }

    private static void save(File file, HashMap<String, LinkedHashMap<Object, RealmModel>> tables) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to write the realm file " + file, e);
        }
    }
}
