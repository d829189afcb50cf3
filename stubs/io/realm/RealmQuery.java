// Stand-in for Realm's RealmQuery: filters the stored objects of one class by their fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Only Date comparisons on public fields found by getField work here, while Realm queries any
 * persisted field with many value types.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> items;

    RealmQuery(Realm realm, Class<E> clazz, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.items = items;
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            if (Objects.equals(read(item, fieldName), value)) {
                kept.add(item);
            }
        }
        items.clear();
        items.addAll(kept);
        return this;
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            Date value = (Date) read(item, fieldName);
            if (value != null && value.compareTo(from) >= 0 && value.compareTo(to) <= 0) {
                kept.add(item);
            }
        }
        items.clear();
        items.addAll(kept);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, new ArrayList<>(items));
    }

    private Object read(E item, String fieldName) {
        try {
            Field field = clazz.getField(fieldName);
            return field.get(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }
}
