// Stand-in for Realm's RealmResults: the matching objects of one query, in insertion order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * A fixed snapshot here; Realm's results update live.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) {
            return false;
        }
        realm.delete(items);
        items.clear();
        return true;
    }
}
