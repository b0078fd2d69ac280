/*
 * Realm-persisted set of order rounding, discount and pay-type settings, held in public fields.
 * The settings are exposed through the realmGet$/realmSet$ pairs of its Realm proxy interface.
 * Every setting is stored as text.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmObject;
import io.realm.StoreConfigInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class StoreConfigInfo extends RealmObject implements StoreConfigInfoRealmProxyInterface {
    /**
     * Realm primary key. A second object with the same id cannot be added with a plain insert,
     * while an update-style copy overwrites the stored row.
     */
    @PrimaryKey
    public int id;
    /**
     * Every setting below is a String that stays null until set and is stored as null by Realm.
     * Code comparing or computing with these settings must null-check and parse each one.
     */
    public String order_youhui_pay_type;
    public String order_rounding;
    public String rounding_discount;
    /**
     * The precision settings are text too. Integer.parseInt("2") gives 2, but a null or
     * non-numeric value throws NumberFormatException, so readers need a fallback.
     */
    public String order_rounding_precision;
    public String dazhe_rounding;
    public String dazhe_rounding_precision;
    public String order_rounding_moling;
    public String order_moling_pay_type;

    /**
     * Each accessor pair reads or writes its field directly with no conversion. On a managed
     * object, Realm's proxy subclass overrides these methods so values come from and go to the
     * database.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$order_rounding() {
        return order_rounding;
    }

    @Override
    public void realmSet$order_rounding(String value) {
        this.order_rounding = value;
    }

    @Override
    public String realmGet$order_rounding_precision() {
        return order_rounding_precision;
    }

    @Override
    public void realmSet$order_rounding_precision(String value) {
        this.order_rounding_precision = value;
    }

    @Override
    public String realmGet$order_rounding_moling() {
        return order_rounding_moling;
    }

    @Override
    public void realmSet$order_rounding_moling(String value) {
        this.order_rounding_moling = value;
    }

    @Override
    public String realmGet$dazhe_rounding() {
        return dazhe_rounding;
    }

    @Override
    public void realmSet$dazhe_rounding(String value) {
        this.dazhe_rounding = value;
    }

    @Override
    public String realmGet$dazhe_rounding_precision() {
        return dazhe_rounding_precision;
    }

    @Override
    public void realmSet$dazhe_rounding_precision(String value) {
        this.dazhe_rounding_precision = value;
    }

    @Override
    public String realmGet$rounding_discount() {
        return rounding_discount;
    }

    @Override
    public void realmSet$rounding_discount(String value) {
        this.rounding_discount = value;
    }

    @Override
    public String realmGet$order_moling_pay_type() {
        return order_moling_pay_type;
    }

    @Override
    public void realmSet$order_moling_pay_type(String value) {
        this.order_moling_pay_type = value;
    }

    @Override
    public String realmGet$order_youhui_pay_type() {
        return order_youhui_pay_type;
    }

    @Override
    public void realmSet$order_youhui_pay_type(String value) {
        this.order_youhui_pay_type = value;
    }
}
