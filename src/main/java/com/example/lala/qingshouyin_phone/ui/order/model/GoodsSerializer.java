/*
 * Gson serializer for the authorize_store GoodsInfo, which is a different class from this
 * package's GoodsInfo with the same simple name. It reads each value through the realmGet$
 * accessors and writes one JSON property per value, using the field names of the order model.
 * memberprice is not among the written properties. Gson only uses it once it is registered as a
 * type adapter.
 */
package com.example.lala.qingshouyin_phone.ui.order.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GoodsSerializer implements JsonSerializer<com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsInfo> {

    /**
     * Builds a fresh JsonObject on every call and ignores the type and context arguments. Property
     * order in the output follows the order of the addProperty calls.
     */
    @Override
    public JsonElement serialize(com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsInfo info, Type type, JsonSerializationContext context) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("goodsid", info.realmGet$goodsid());
        jsonObject.addProperty("guid", info.realmGet$guid());
        jsonObject.addProperty("gtid1", info.realmGet$gtid1());
        jsonObject.addProperty("gtid2", info.realmGet$gtid2());
        // addProperty writes a null String value as JSON null rather than leaving the key out.
        jsonObject.addProperty("goodscode", info.realmGet$goodscode());
        jsonObject.addProperty("goodsname", info.realmGet$goodsname());
        jsonObject.addProperty("goodsname2", info.realmGet$goodsname2());
        jsonObject.addProperty("spell", info.realmGet$spell());
        jsonObject.addProperty("shoppic", info.realmGet$shoppic());
        jsonObject.addProperty("suitflag", info.realmGet$suitflag());
        jsonObject.addProperty("suitflagtype", info.realmGet$suitflagtype());
        jsonObject.addProperty("ordering", info.realmGet$ordering());
        jsonObject.addProperty("descr", info.realmGet$descr());
        jsonObject.addProperty("zeromarket",info.realmGet$zeromarket());
        jsonObject.addProperty("price", info.realmGet$price());
        jsonObject.addProperty("remarks", info.realmGet$remarks());
        jsonObject.addProperty("storecostprice", info.realmGet$storecostprice());
        jsonObject.addProperty("showbutton", info.realmGet$showbutton());
        jsonObject.addProperty("wstatus", info.realmGet$wstatus());
        jsonObject.addProperty("zhekou", info.realmGet$zhekou());
        jsonObject.addProperty("barcodeid", info.realmGet$barcodeid());
        jsonObject.addProperty("soldout", info.realmGet$soldout());
        jsonObject.addProperty("stopsell", info.realmGet$stopsell());
        jsonObject.addProperty("speciall", info.realmGet$speciall());
        jsonObject.addProperty("onebuyone", info.realmGet$onebuyone());

        return jsonObject;
    }

}
