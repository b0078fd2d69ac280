package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One row per area, keyed by id. Tables also carry a staid field.
 */
public class TableAreaInfo extends RealmObject {
    @PrimaryKey
    public int id;
    public int staid;
    public String sname;
    public int status;
    public int ordering;
}
