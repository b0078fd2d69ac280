/*
 * Realm-stored record holding a table interface address, a backend host and an intranet-mode flag,
 * keyed by an integer primary key. Each realmGet$/realmSet$ pair implements the generated proxy
 * interface by reading or writing the matching public field directly.
 */
package com.example.lala.qingshouyin_phone.ui.function_table.model;

import io.realm.RealmObject;
import io.realm.SettTableInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class SettTableInfo extends RealmObject implements SettTableInfoRealmProxyInterface {

    /**
     * Realm primary key, so each stored record needs its own id value.
     */
    @PrimaryKey
    public int id;
    //表接口地址
    public String sett_select_tableUrl;

    //表后台地址
    public String sett_select_host;

    //是否内网模式
    public boolean sett_select_intranetModel;

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public boolean realmGet$sett_select_intranetModel() {
        return sett_select_intranetModel;
    }

    @Override
    public void realmSet$sett_select_intranetModel(boolean value) {
        this.sett_select_intranetModel = value;
    }

    @Override
    public String realmGet$sett_select_host() {
        return sett_select_host;
    }

    @Override
    public void realmSet$sett_select_host(String value) {
        this.sett_select_host = value;
    }

    @Override
    public String realmGet$sett_select_tableUrl() {
        return sett_select_tableUrl;
    }

    @Override
    public void realmSet$sett_select_tableUrl(String value) {
        this.sett_select_tableUrl = value;
    }
}
