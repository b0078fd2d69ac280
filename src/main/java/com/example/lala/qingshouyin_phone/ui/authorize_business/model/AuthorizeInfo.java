package com.example.lala.qingshouyin_phone.ui.authorize_business.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * Realm record keyed by id. uid, secret and xinyitoken must be non-null when saved.
 */
public class AuthorizeInfo extends RealmObject {
    @PrimaryKey
    public int id;//数据库id
    @Required
    public String uid; //商户id
    @Required
    public String secret;
    @Required
    public String xinyitoken;   //临时授权token
}
