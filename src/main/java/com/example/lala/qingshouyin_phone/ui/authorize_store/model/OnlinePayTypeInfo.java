/*
 * Stores one online payment entry in Realm under primary key id. It holds a ptid, a pname and a
 * methodtype as text, an int paytype, the int fields defaults, addordershow, reportshow, secondnum
 * and visitnum, and the text fields url, icon and payimg. Each field has its realmGet$/realmSet$
 * pair, which on an unmanaged object simply reads or writes the public field.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.OnlinePayTypeInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class OnlinePayTypeInfo extends RealmObject implements OnlinePayTypeInfoRealmProxyInterface {

    @PrimaryKey
    public int id;
    /**
     * ptid is a String here but an int in PayTypeInfo. Matching values across the two needs a
     * conversion: for example, the int 3 must become "3" through String.valueOf. Going the other
     * way, Integer.parseInt throws NumberFormatException on non-numeric text.
     */
    public  String ptid;
    public String pname;
    public String methodtype;
    public int paytype;
    /**
     * defaults is an int that starts at 0 on a new instance, and nothing here limits how many
     * records carry a non-zero value.
     */
    public int defaults;
    public int addordershow;
    /**
     * url, icon and payimg are plain strings, null on a new object and not validated by this
     * class.
     */
    public String url;
    public int reportshow;
    public String icon;
    public String payimg;
    public int secondnum;
    /**
     * secondnum and visitnum are plain ints that start at 0; this class neither increments nor
     * bounds them.
     */
    public int visitnum;

    public OnlinePayTypeInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public  int realmGet$addordershow() {
        return addordershow;
    }

    @Override
    public  int realmGet$defaults() {
        return defaults;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public  int realmGet$id() {
        return id;
    }

    @Override
    public  String realmGet$methodtype() {
        return methodtype;
    }

    @Override
    public String realmGet$payimg() {
        return payimg;
    }

    @Override
    public  int realmGet$paytype() {
        return paytype;
    }

    @Override
    public String realmGet$pname() {
        return pname;
    }

    @Override
    public  String realmGet$ptid() {
        return ptid;
    }

    @Override
    public  int realmGet$reportshow() {
        return reportshow;
    }

    @Override
    public  int realmGet$secondnum() {
        return secondnum;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public  int realmGet$visitnum() {
        return visitnum;
    }

    @Override
    public  void realmSet$addordershow(int addordershow) {
        this.addordershow = addordershow;
    }

    @Override
    public  void realmSet$defaults(int defaults) {
        this.defaults = defaults;
    }

    @Override
    public  void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public  void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public  void realmSet$methodtype(String methodtype) {
        this.methodtype = methodtype;
    }

    @Override
    public  void realmSet$payimg(String payimg) {
        this.payimg = payimg;
    }

    @Override
    public  void realmSet$paytype(int paytype) {
        this.paytype = paytype;
    }

    @Override
    public  void realmSet$pname(String pname) {
        this.pname = pname;
    }

    @Override
    public  void realmSet$ptid(String ptid) {
        this.ptid = ptid;
    }

    @Override
    public  void realmSet$reportshow(int reportshow) {
        this.reportshow = reportshow;
    }

    @Override
    public  void realmSet$secondnum(int secondnum) {
        this.secondnum = secondnum;
    }

    @Override
    public  void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public  void realmSet$visitnum(int visitnum) {
        this.visitnum = visitnum;
    }
}
