// Stand-in for Realm's RealmObject: objects are stored by Java serialization in the realm file.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements RealmModel, Serializable {
}
