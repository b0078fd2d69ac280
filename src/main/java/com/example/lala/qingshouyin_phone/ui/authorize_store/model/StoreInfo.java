package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * id is the Realm primary key. storeid is a separate field, and the two need not match.
 */
public class StoreInfo extends RealmObject {
    @PrimaryKey
    public int id;
    public int storeid;
    public String code;
    public String name;
    public String picture;
    public String status;
    public String address;
    public String telphone;
    public String stime;
    public String ttime;
    public String canguan;
    public String ordering;
    public String ismemberprice;
    public int waimai;
    public int webterminalid;
    public int jingyingtype;
    public String yinlian;
    public String zaocan;
    public String webstime;
    public String webttime;
    public String wancan;
    public String lat;
    public String lng;
    public String bid;
    public String bname;
    public String zizhu;
    public String yikatong;
    public String pinyin;
}
