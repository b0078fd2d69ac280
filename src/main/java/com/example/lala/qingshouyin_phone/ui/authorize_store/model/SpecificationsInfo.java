package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SpecificationsInfo extends RealmObject {
    @PrimaryKey
    private int id;
    private int ggsid;
    private int goodsid;
    private int fgoodsid;
    private String goodsname;
    private String goodscode;
    private String price;
    /**
     * The JSON key "default" is a Java keyword, so it is mapped onto defaultX here.
     */
    @SerializedName("default")
   private int defaultX;
    private int ordering;

    /**
     * Ignored fields are not stored in Realm, so these flags do not survive a save and reload.
     */
    @Ignore
    private boolean goodsEnable=true;

    @Ignore
    private boolean isChoice=false;
}
