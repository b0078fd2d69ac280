package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TableInfo extends RealmObject {
    @PrimaryKey
    public int id;
    public int spid;
    public int staid;
    public int stid;
    public String name;
    public int sno;
    public int maxno;
    /**
     * Amounts are doubles, so sums can pick up binary rounding error before display.
     */
    public double hjprice;
    public double minprice;
    public int yujie;
    public int usestatus;
    public int status;
    public double yingshouprice;
    public int nowpeople;
    public double servicefee;
    public double roomfees;
    public int islock;
    public String original_time;
    public int ordering;
}
