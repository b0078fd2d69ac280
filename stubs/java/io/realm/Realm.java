/*
 * Stand-in for Realm's io.realm.Realm: an in-memory object store (Realm's native database does not
 * run on a JVM). One store per configuration path, shared by every instance; close() keeps the data.
 * Writes store a copy of the object (its fields but the @Ignore ones), as Realm copies an unmanaged
 * object into the database; queries hand out the stored objects themselves, as Realm's live objects.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class Realm {
    static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Map<Class<?>, List<Object>>> stores = new HashMap<>();

    private final Map<Class<?>, List<Object>> store;

    private Realm(Map<Class<?>, List<Object>> store) {
        this.store = store;
    }

    public static void init(Context context) {
        filesDir = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        synchronized (stores) {
            // Each call makes a new Realm over the shared store; Realm reuses one counted instance
            // per thread.
            return new Realm(stores.computeIfAbsent(defaultConfiguration.path, path -> new HashMap<>()));
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    <E> List<E> rows(Class<E> clazz) {
        synchronized (store) {
            // The list is a snapshot of this moment; Realm's RealmResults are live and follow
            // later writes.
            return new ArrayList<>((List<E>) store.getOrDefault(clazz, new ArrayList<>()));
        }
    }

    /**
     * A transaction that throws keeps its earlier writes here; Realm cancels it and rolls them
     * back.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return insert(object, true);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return insert(object, false);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (store) {
            store.remove(clazz);
        }
    }

    public void close() {
    }

    /**
     * No write transaction is needed here; Realm throws IllegalStateException when writing outside
     * one.
     */
    private <E> E insert(E object, boolean update) {
        E copy = copy(object);
        Field key = primaryKey(object.getClass());
        synchronized (store) {
            List<Object> rows = store.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            for (int i = 0; key != null && i < rows.size(); i++) {
                if (value(key, rows.get(i)).equals(value(key, object))) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + value(key, object));
                    }
                    rows.set(i, copy);
                    return copy;
                }
            }
            rows.add(copy);
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : fields(object.getClass())) {
                if (field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                Object value = field.get(object);
                if (value == null && field.isAnnotationPresent(Required.class)) {
                    throw new IllegalArgumentException("Trying to set non-nullable field '" + field.getName() + "' to null.");
                }
                if (value instanceof RealmList) {
                    // Only the list is new; its elements stay the caller's objects, whereas Realm
                    // copies linked objects too.
                    RealmList<Object> list = new RealmList<>();
                    list.addAll((RealmList<?>) value);
                    value = list;
                }
                field.set(copy, value);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object value(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
