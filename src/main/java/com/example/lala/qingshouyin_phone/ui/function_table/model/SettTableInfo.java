package com.example.lala.qingshouyin_phone.ui.function_table.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SettTableInfo extends RealmObject {

    /**
     * Primary key, so Realm keeps at most one row per id.
     */
    @PrimaryKey
    public int id;
    //表接口地址
    public String sett_select_tableUrl;

    //表后台地址
    public String sett_select_host;

    //是否内网模式
    public boolean sett_select_intranetModel;
}
