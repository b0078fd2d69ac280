package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Every setting is kept as a string, as received. Saving with an existing id replaces that row.
 */
public class StoreConfigInfo extends RealmObject {
    @PrimaryKey
    public int id;
    public String order_youhui_pay_type;
    public String order_rounding;
    public String rounding_discount;
    public String order_rounding_precision;
    public String dazhe_rounding;
    public String dazhe_rounding_precision;
    public String order_rounding_moling;
    public String order_moling_pay_type;
}
