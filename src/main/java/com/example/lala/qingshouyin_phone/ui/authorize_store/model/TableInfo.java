/*
 * Realm-persisted record of a single table entry, holding counts, amounts, status values and a
 * time in public fields. Fields are read and written through the realmGet$/realmSet$ pairs of its
 * Realm proxy interface. It refers to other records only by int ids such as staid, not by Realm
 * links, so related records must be found with separate queries.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmObject;
import io.realm.TableInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class TableInfo extends RealmObject implements TableInfoRealmProxyInterface {
    /**
     * Primary key that is 0 when unset. Two unsaved objects both left at 0 cannot both be inserted
     * with a plain insert.
     */
    @PrimaryKey
    public int id;
    /**
     * spid, staid and stid are plain ints, so a missing reference reads as 0 rather than null.
     * Code cannot tell an absent id from an id of 0.
     */
    public int spid;
    public int staid;
    public int stid;
    public String name;
    public int sno;
    public int maxno;
    /**
     * The amounts are doubles, which hold binary fractions: 0.1 plus 0.2 gives
     * 0.30000000000000004. Display and equality checks on sums therefore need rounding.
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
    /**
     * Kept as text and null until set, so any time arithmetic has to parse it first.
     */
    public String original_time;
    /**
     * An int ordering makes a Realm sort on it numeric, so 2 comes before 10.
     */
    public int ordering;

    /**
     * Each pair reads or writes its field with no validation. Realm's proxy subclass overrides
     * these methods on managed objects so that values come from the database.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public int realmGet$sno() {
        return sno;
    }

    @Override
    public void realmSet$sno(int value) {
        this.sno = value;
    }

    @Override
    public int realmGet$spid() {
        return spid;
    }

    @Override
    public void realmSet$spid(int value) {
        this.spid = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public int realmGet$maxno() {
        return maxno;
    }

    @Override
    public void realmSet$maxno(int value) {
        this.maxno = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public double realmGet$minprice() {
        return minprice;
    }

    @Override
    public void realmSet$minprice(double value) {
        this.minprice = value;
    }

    @Override
    public double realmGet$roomfees() {
        return roomfees;
    }

    @Override
    public void realmSet$roomfees(double value) {
        this.roomfees = value;
    }

    @Override
    public double realmGet$servicefee() {
        return servicefee;
    }

    @Override
    public void realmSet$servicefee(double value) {
        this.servicefee = value;
    }

    @Override
    public int realmGet$yujie() {
        return yujie;
    }

    @Override
    public void realmSet$yujie(int value) {
        this.yujie = value;
    }

    @Override
    public int realmGet$ordering() {
        return ordering;
    }

    @Override
    public void realmSet$ordering(int value) {
        this.ordering = value;
    }

    @Override
    public int realmGet$staid() {
        return staid;
    }

    @Override
    public void realmSet$staid(int value) {
        this.staid = value;
    }

    @Override
    public int realmGet$stid() {
        return stid;
    }

    @Override
    public void realmSet$stid(int value) {
        this.stid = value;
    }

    /**
     * islock, usestatus and status are ints with no range check in these setters, so any int
     * passed is stored.
     */
    @Override
    public int realmGet$islock() {
        return islock;
    }

    @Override
    public void realmSet$islock(int value) {
        this.islock = value;
    }

    @Override
    public String realmGet$original_time() {
        return original_time;
    }

    @Override
    public void realmSet$original_time(String value) {
        this.original_time = value;
    }

    @Override
    public int realmGet$usestatus() {
        return usestatus;
    }

    @Override
    public void realmSet$usestatus(int value) {
        this.usestatus = value;
    }

    @Override
    public int realmGet$nowpeople() {
        return nowpeople;
    }

    @Override
    public void realmSet$nowpeople(int value) {
        this.nowpeople = value;
    }

    @Override
    public double realmGet$hjprice() {
        return hjprice;
    }

    @Override
    public void realmSet$hjprice(double value) {
        this.hjprice = value;
    }

    @Override
    public double realmGet$yingshouprice() {
        return yingshouprice;
    }

    @Override
    public void realmSet$yingshouprice(double value) {
        this.yingshouprice = value;
    }
}
