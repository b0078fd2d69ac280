package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserInfo extends RealmObject {
    @PrimaryKey
    public int id;
    public String uid;
    public int position;// 职位
    public String code;
    public String name;
    public String staffcode;
    public String pass;
    public String openid;
    /**
     * Each linked entry is its own Realm row. The list holds references to those rows.
     */
    public RealmList<UserJurisdictionInfo> jurisdictioninfo;
}
