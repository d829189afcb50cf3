// Stand-in for Realm's RealmModel (Realm's native core can't run on the JVM).
package io.realm;

public interface RealmModel {
}
