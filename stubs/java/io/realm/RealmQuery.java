/*
 * Stand-in for Realm's io.realm.RealmQuery (in-memory Realm stand-in). As in Realm, a field is
 * compared by its own type: a value of another type than the field's is an error.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value, String.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value, Integer.class);
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E row : realm.rows(clazz)) {
            if (matches(row)) {
                found.add(row);
            }
        }
        return new RealmResults<>(found);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAllSorted(String fieldName, Sort sort) {
        Field field = field(fieldName);
        RealmResults<E> found = findAll();
        Comparator<E> order = Comparator.comparing(row -> (Comparable) Realm.value(field, row),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        found.sort(sort == Sort.DESCENDING ? order.reversed() : order);
        return found;
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> condition(String fieldName, Object value, Class<?> type) {
        Field field = field(fieldName);
        Class<?> fieldType = field.getType() == int.class ? Integer.class : field.getType();
        if (fieldType != type) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type.getSimpleName().toUpperCase()
                    + ", expected " + field.getType().getSimpleName().toUpperCase() + ".");
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    private Field field(String fieldName) {
        for (Field field : Realm.fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
    }

    private boolean matches(E row) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(Realm.value(fields.get(i), row), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
