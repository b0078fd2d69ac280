/*
 * Stores one payment type in Realm keyed by id, with an int ptid, a pname, an ordering value and
 * the int fields recepit, effective, isonline, xianshi and morenquankuan. Every field has a
 * realmGet$/realmSet$ pair. On an object made with new, these touch only the public field, while a
 * managed proxy reads and writes the database.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.PayTypeInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class PayTypeInfo extends RealmObject implements PayTypeInfoRealmProxyInterface {
    @PrimaryKey
    public  int id;
    /**
     * ptid is separate from the primary key id, so two records can share a ptid. It is an int here
     * but text in OnlinePayTypeInfo.
     */
    public  int ptid;
    public String pname;
    /**
     * ordering is only stored; a list comes out sorted by it only through a sorted query or a
     * comparator.
     */
    public int ordering;
    public int recepit;
    public int effective;
    /**
     * isonline, like effective, xianshi and morenquankuan, is an int rather than a boolean. Tests
     * compare it to a number, and a new instance starts at 0.
     */
    public int isonline;
    public int xianshi;
    public int morenquankuan;

    public PayTypeInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public  int realmGet$effective() {
        return effective;
    }

    @Override
    public  int realmGet$id() {
        return id;
    }

    @Override
    public  int realmGet$isonline() {
        return isonline;
    }

    @Override
    public  int realmGet$morenquankuan() {
        return morenquankuan;
    }

    @Override
    public  int realmGet$ordering() {
        return ordering;
    }

    @Override
    public String realmGet$pname() {
        return pname;
    }

    @Override
    public  int realmGet$ptid() {
        return ptid;
    }

    @Override
    public  int realmGet$recepit() {
        return recepit;
    }

    @Override
    public  int realmGet$xianshi() {
        return xianshi;
    }

    @Override
    public  void realmSet$effective(int effective) {
        this.effective = effective;
    }

    @Override
    public  void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public  void realmSet$isonline(int isonline) {
        this.isonline = isonline;
    }

    @Override
    public  void realmSet$morenquankuan(int morenquankuan) {
        this.morenquankuan = morenquankuan;
    }

    @Override
    public  void realmSet$ordering(int ordering) {
        this.ordering = ordering;
    }

    @Override
    public  void realmSet$pname(String pname) {
        this.pname = pname;
    }

    @Override
    public  void realmSet$ptid(int ptid) {
        this.ptid = ptid;
    }

    @Override
    public  void realmSet$recepit(int recepit) {
        this.recepit = recepit;
    }

    @Override
    public  void realmSet$xianshi(int xianshi) {
        this.xianshi = xianshi;
    }
}
