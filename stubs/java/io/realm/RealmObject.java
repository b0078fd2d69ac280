/* Stand-in for Realm's io.realm.RealmObject (in-memory Realm stand-in). No instance fields: Gson reflects over the models. */
package io.realm;

public abstract class RealmObject implements RealmModel {
}
