/*
 * Turns a stored table record from the authorize_store model package into a flat Gson JsonObject.
 * It reads each of 18 properties through a realmGet$ accessor and writes it under the same key, so
 * the output always has the same fixed key set. Fields that are not named here are left out even
 * if the record has them.
 */
package com.example.lala.qingshouyin_phone.ui.table.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * It targets the authorize_store TableInfo, not the TableInfo in this package, so the type name is
 * fully qualified.
 */
public class TableSerializer
        implements JsonSerializer<com.example.lala.qingshouyin_phone.ui.authorize_store.model.TableInfo> {
    @Override
    public JsonElement serialize(com.example.lala.qingshouyin_phone.ui.authorize_store.model.TableInfo table,
            Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("stid", table.realmGet$stid());
        jsonObject.addProperty("staid", table.realmGet$staid());
        jsonObject.addProperty("spid", table.realmGet$spid());
        // If sno, name or original_time is null, addProperty writes JSON null for that key instead
        // of leaving the key out.
        jsonObject.addProperty("sno", table.realmGet$sno());
        jsonObject.addProperty("name", table.realmGet$name());
        jsonObject.addProperty("maxno", table.realmGet$maxno());
        jsonObject.addProperty("nowpeople", table.realmGet$nowpeople());
        jsonObject.addProperty("usestatus", table.realmGet$usestatus());
        jsonObject.addProperty("ordering", table.realmGet$ordering());
        jsonObject.addProperty("minprice", table.realmGet$minprice());
        jsonObject.addProperty("servicefee", table.realmGet$servicefee());
        jsonObject.addProperty("roomfees", table.realmGet$roomfees());
        jsonObject.addProperty("status", table.realmGet$status());
        jsonObject.addProperty("yujie", table.realmGet$yujie());
        // These two totals are read from the table record itself, whereas this package's TableInfo
        // keeps them on its nested order.
        jsonObject.addProperty("yingshouprice", table.realmGet$yingshouprice());
        jsonObject.addProperty("hjprice", table.realmGet$hjprice());
        jsonObject.addProperty("original_time", table.realmGet$original_time());
        jsonObject.addProperty("islock", table.realmGet$islock());

        return jsonObject;
    }
}
