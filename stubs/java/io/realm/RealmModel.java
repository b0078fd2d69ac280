/* Stand-in for Realm's io.realm.RealmModel (in-memory Realm stand-in). */
package io.realm;

public interface RealmModel {
}
