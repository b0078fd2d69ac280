/*
 * Realm model holding one goodsId string under an int primary key id. Constructors accept the
 * goods id as an int or a String and store it as text. Public getters and setters go through the
 * realmGet$/realmSet$ accessors so managed proxies take part. equals and hashCode are overridden
 * on goodsId, which is what list lookups of these objects rely on.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.GoodsSpecIdRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

/**
 * 商品对应规格ID
 */
public class GoodsSpecId extends RealmObject implements GoodsSpecIdRealmProxyInterface {
    @PrimaryKey
    private int id;
    /**
     * Text form of the goods id, and the only value equals and hashCode look at.
     */
    private String goodsId;

    public GoodsSpecId(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Constructors leave id at 0, so distinct ids must be set with setId before several of these
     * are stored together.
     */
    public GoodsSpecId(int goodsId){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Converts the int to text, so new GoodsSpecId(7) and new GoodsSpecId("7") both hold "7"
        // and compare equal.
        realmSet$goodsId(String.valueOf(goodsId));
    }
    public GoodsSpecId(String goodsId){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$goodsId(goodsId);
    }


    public String getGoodsId() {
        return realmGet$goodsId();
    }

    public void setGoodsId(String goodsId) {
        realmSet$goodsId(goodsId);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality looks only at goodsId and ignores the primary key. Two objects with different
        // ids count as equal when they name the same goods, and List.contains and indexOf follow
        // this rule; hashCode follows it too.
        GoodsSpecId other = (GoodsSpecId)obj;
        // Objects.equals also treats two null goodsIds as equal, so every object without a goodsId
        // matches every other one.
        if(Objects.equals(other.realmGet$goodsId(), realmGet$goodsId()) ){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null goodsId, which keeps null-id objects consistent with
        // the null case in equals.
        return Objects.hashCode(realmGet$goodsId());
    }

    @Override
    public String realmGet$goodsId() {
        return goodsId;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$goodsId(String goodsId) {
        // Changing goodsId on an object already held in a HashSet or used as a HashMap key changes
        // its hash, and lookups will then miss it.
        this.goodsId = goodsId;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
