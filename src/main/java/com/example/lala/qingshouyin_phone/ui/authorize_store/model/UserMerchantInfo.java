/*
 * Record of a merchant: an int id annotated as primary key, plus a url and three name or id
 * strings.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.annotations.PrimaryKey;

public class UserMerchantInfo {
    @PrimaryKey
    public int id;
    public String url;
    public String sname;
    public String sid;
    public String uname;
}
