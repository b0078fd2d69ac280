/* Stand-in for Realm's io.realm.RealmList (in-memory Realm stand-in): a plain list that Gson can fill. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
