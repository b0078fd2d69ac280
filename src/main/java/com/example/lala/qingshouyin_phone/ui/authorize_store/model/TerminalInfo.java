/*
 * Realm-persisted record for a terminal with its key, name, serial numbers and a few int switches.
 * Its no-argument constructor seeds default values before any setter runs. Values are read and
 * written through the realmGet$/realmSet$ pairs of its Realm proxy interface.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmObject;
import io.realm.TerminalInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class TerminalInfo extends RealmObject implements TerminalInfoRealmProxyInterface {
    @PrimaryKey
    public int id;
    public int terminalid;
    public String thiskey;
    public String terminalname;
    public int networkorder;
    public int storemsg;
    public int ishost;
    public int shuangping;
    /**
     * serialnumber and endserialnumber get no assignment in the constructor, so they start at
     * Java's default of 0.
     */
    public int serialnumber;
    public int endserialnumber;
    /**
     * Realm needs a public no-argument constructor, and these assignments fix the starting values
     * of a new unmanaged object. Only storemsg differs from Java's own default of 0, so an object
     * saved without changes stores storemsg as 1.
     */
    public TerminalInfo() {
        networkorder=0;
        storemsg=1;
        ishost=0;
        shuangping=0;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public int realmGet$serialnumber() {
        return serialnumber;
    }

    @Override
    public void realmSet$serialnumber(int value) {
        this.serialnumber = value;
    }

    @Override
    public int realmGet$terminalid() {
        return terminalid;
    }

    @Override
    public void realmSet$terminalid(int value) {
        this.terminalid = value;
    }

    @Override
    public String realmGet$terminalname() {
        return terminalname;
    }

    @Override
    public void realmSet$terminalname(String value) {
        this.terminalname = value;
    }

    @Override
    public String realmGet$thiskey() {
        return thiskey;
    }

    @Override
    public void realmSet$thiskey(String value) {
        this.thiskey = value;
    }

    /**
     * No setter limits these int switches to particular values; any int passed is stored.
     */
    @Override
    public int realmGet$ishost() {
        return ishost;
    }

    @Override
    public void realmSet$ishost(int value) {
        this.ishost = value;
    }

    @Override
    public int realmGet$endserialnumber() {
        return endserialnumber;
    }

    @Override
    public void realmSet$endserialnumber(int value) {
        this.endserialnumber = value;
    }

    @Override
    public int realmGet$networkorder() {
        return networkorder;
    }

    @Override
    public void realmSet$networkorder(int value) {
        this.networkorder = value;
    }

    @Override
    public int realmGet$storemsg() {
        return storemsg;
    }

    @Override
    public void realmSet$storemsg(int value) {
        this.storemsg = value;
    }

    @Override
    public int realmGet$shuangping() {
        return shuangping;
    }

    @Override
    public void realmSet$shuangping(int value) {
        this.shuangping = value;
    }
}
