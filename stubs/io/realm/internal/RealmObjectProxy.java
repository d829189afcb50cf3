// Stand-in for Realm's generated-proxy interface; the stand-in keeps plain objects, so none implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
