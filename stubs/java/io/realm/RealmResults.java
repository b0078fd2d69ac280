/* Stand-in for Realm's io.realm.RealmResults (in-memory Realm stand-in): the rows a query found, as a list. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> rows) {
        super(rows);
    }
}
