/*
 * Records one printer configuration as a Realm object keyed by id. It holds a shid, a printname,
 * an int printtype, printip as text, and the int fields defaultstatus, status, isweb and
 * printgtid. Every field has a realmGet$/realmSet$ pair required by the proxy interface. On an
 * unmanaged object these read and write the public field directly, and a managed proxy replaces
 * them with database access.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.HouChuPrintConfigInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class HouChuPrintConfigInfo extends RealmObject implements HouChuPrintConfigInfoRealmProxyInterface {

    @PrimaryKey
    public int id;
    public  int shid;
    public String printname;
    public int printtype;
    /**
     * printip is plain text with no format check in this class; it is null on a new instance until
     * set.
     */
    public String printip;
    /**
     * defaultstatus is an int rather than a boolean, and nothing in this class stops several saved
     * records from sharing the same value.
     */
    public int defaultstatus;
    public int status;
    public int isweb;
    public int printgtid;

    public HouChuPrintConfigInfo() {
        // The instanceof test is true only for a proxy that Realm builds, which then attaches its
        // object context. new HouChuPrintConfigInfo() gives a detached object whose id starts at
        // 0.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public  int realmGet$defaultstatus() {
        return defaultstatus;
    }

    @Override
    public  int realmGet$id() {
        return id;
    }

    @Override
    public  int realmGet$isweb() {
        return isweb;
    }

    @Override
    public  int realmGet$printgtid() {
        return printgtid;
    }

    @Override
    public String realmGet$printip() {
        return printip;
    }

    @Override
    public String realmGet$printname() {
        return printname;
    }

    @Override
    public  int realmGet$printtype() {
        return printtype;
    }

    @Override
    public  int realmGet$shid() {
        return shid;
    }

    @Override
    public  int realmGet$status() {
        return status;
    }

    @Override
    public  void realmSet$defaultstatus(int defaultstatus) {
        this.defaultstatus = defaultstatus;
    }

    @Override
    public  void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public  void realmSet$isweb(int isweb) {
        this.isweb = isweb;
    }

    @Override
    public  void realmSet$printgtid(int printgtid) {
        this.printgtid = printgtid;
    }

    @Override
    public  void realmSet$printip(String printip) {
        this.printip = printip;
    }

    @Override
    public  void realmSet$printname(String printname) {
        this.printname = printname;
    }

    @Override
    public  void realmSet$printtype(int printtype) {
        this.printtype = printtype;
    }

    @Override
    public  void realmSet$shid(int shid) {
        this.shid = shid;
    }

    @Override
    public  void realmSet$status(int status) {
        this.status = status;
    }
}
