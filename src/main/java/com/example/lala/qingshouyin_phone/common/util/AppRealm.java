/*
 * Loads the app's stored settings and catalog from the default Realm into static fields of
 * XinyiApp, and builds the Gson instances used to turn Realm table and goods records into the
 * ui-layer model classes. initAllRealmData is the entry point: single-record settings come from
 * findFirst, lists stay as RealmResults, and tables and goods are serialized to JSON with
 * getTableGson and getGoodsGson, then parsed back into plain lists. Specification and garnish
 * records are grouped into maps keyed by goods id. Every query goes through getInstanse, so the
 * fields reflect whatever was stored before the call.
 */
package com.example.lala.qingshouyin_phone.common.util;

import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.CancelReasonInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.DiscountInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsGranishId;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsGranishInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsRemarkinfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsSpecId;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsTypeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsUnitInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.HouChuPrintConfigInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.HouChuPrinterGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.OnlinePayTypeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageDefaultInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageReplyInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PayTypeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SpecificationsInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.StoreConfigInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.StoreInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TableAreaInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TableInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TerminalInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.UserInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsSerializer;
import com.example.lala.qingshouyin_phone.ui.table.model.TableSerializer;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.List;

public class AppRealm {
    private static Realm realm;
    public static Realm getInstanse(){
        // Returns the static realm when it is set, otherwise Realm.getDefaultInstance(); each
        // where() below calls getInstanse() again rather than holding one reference.
        return realm==null ? Realm.getDefaultInstance() : realm;
    }
    public static void initAllRealmData(){
        // findFirst returns null when no record of that class is stored, so these four fields can
        // be null after this call; CalculationUtil catches the resulting exception when
        // storeConfig is missing.
        XinyiApp.authorize=getInstanse().where(AuthorizeInfo.class).findFirst();
        XinyiApp.store=getInstanse().where(StoreInfo.class).findFirst();
        XinyiApp.terminal=getInstanse().where(TerminalInfo.class).findFirst();
        XinyiApp.storeConfig=getInstanse().where(StoreConfigInfo.class).findFirst();
        // findAll returns RealmResults, not copies, so these lists stay tied to the Realm they
        // came from; a class with no stored records gives an empty result, not null.
        XinyiApp.userList=getInstanse().where(UserInfo.class).findAll();
        XinyiApp.houChuPrintConfigList=getInstanse().where(HouChuPrintConfigInfo.class).findAll();
        XinyiApp.paytypeList=getInstanse().where(PayTypeInfo.class).findAll();
        XinyiApp.houChuPrinterGoodsList=getInstanse().where(HouChuPrinterGoodsInfo.class).findAll();
        XinyiApp.goodsTypeList=getInstanse().where(GoodsTypeInfo.class).findAll();
        XinyiApp.goodsUnitList=getInstanse().where(GoodsUnitInfo.class).findAll();
        XinyiApp.packageDefaultList=getInstanse().where(PackageDefaultInfo.class).findAll();
        XinyiApp.packageReplyList=getInstanse().where(PackageReplyInfo.class).findAll();
        XinyiApp.goodsRemarkList=getInstanse().where(GoodsRemarkinfo.class).findAll();
        XinyiApp.discountList=getInstanse().where(DiscountInfo.class).findAll();
        XinyiApp.cancelReasonList=getInstanse().where(CancelReasonInfo.class).findAll();
        XinyiApp.onlinePayTypeList=getInstanse().where(OnlinePayTypeInfo.class).findAll();
        // Only areas whose status field equals 1 are loaded; areas with any other status are left
        // out of tableAreaList.
        XinyiApp.tableAreaList=getInstanse().where(TableAreaInfo.class).equalTo("status",1).findAll();
        XinyiApp.goodsZuheList=getInstanse().where(GoodsZuheInfo.class).findAll();
        // Tables are ordered by their ordering field, highest first, and this order survives the
        // JSON round trip into tableList.
        String tableJson=getTableGson().toJson(getInstanse().where(TableInfo.class).findAllSorted("ordering",Sort.DESCENDING));
        // Parsing with a plain Gson into the ui.table.model.TableInfo type yields new objects
        // detached from Realm; which fields they receive depends on what TableSerializer writes.
        XinyiApp.tableList= new Gson().fromJson(tableJson,new TypeToken<List<com.example.lala.qingshouyin_phone.ui.table.model.TableInfo>>() {}.getType());
        String goodsJson=getGoodsGson().toJson(getInstanse().where(GoodsInfo.class).findAll());
        XinyiApp.goodsList= new Gson().fromJson(goodsJson,new TypeToken<List<com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo>>() {}.getType());
        RealmResults<GoodsSpecId> goodsSpecIds=getInstanse().where(GoodsSpecId.class).findAll();
        XinyiApp.goodsSpecificationsInfo=new HashMap<>();
        for(GoodsSpecId g:goodsSpecIds){
            // Each stored goods id gets the SpecificationsInfo rows whose fgoodsid matches it,
            // converted with Integer.valueOf; a repeated id just replaces its map entry with the
            // same query result.
            RealmResults<SpecificationsInfo> specificationsInfos=getInstanse().where(SpecificationsInfo.class).equalTo("fgoodsid",Integer.valueOf(g.getGoodsId())).findAll();
            XinyiApp.goodsSpecificationsInfo.put(g.getGoodsId(),specificationsInfos);
        }
        RealmResults<GoodsGranishId> goodsGranishIds=getInstanse().where(GoodsGranishId.class).findAll();
        XinyiApp.goodsGranishInfo=new HashMap<>();
        for(GoodsGranishId g:goodsGranishIds){
            // Same grouping for garnishes, keyed by getGranishId and matched against
            // GoodsGranishInfo.fgoodsid.
            RealmResults<GoodsGranishInfo> goodsGranishInfos=getInstanse().where(GoodsGranishInfo.class).equalTo("fgoodsid",Integer.valueOf(g.getGranishId())).findAll();
            XinyiApp.goodsGranishInfo.put(g.getGranishId(),goodsGranishInfos);
        }
        Logger.i("数据初始完成");
    }

    /**
     * Builds a Gson that drops fields declared on RealmObject itself and hands objects of the
     * Realm-generated TableInfoRealmProxy class to TableSerializer; the adapter is keyed on the
     * proxy class because query results hold proxy instances, and Gson matches registered types
     * exactly.
     */
    public static Gson getTableGson(){
        Gson gson = new Gson();
        try {
            gson = new GsonBuilder()
                    .setExclusionStrategies(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            return f.getDeclaringClass().equals(RealmObject.class);
                        }
                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            return false;
                        }
                    })
                    .registerTypeAdapter(Class.forName("io.realm.TableInfoRealmProxy"), new TableSerializer())
                    .create();
        } catch (ClassNotFoundException e) {
            // When the proxy class cannot be loaded, the trace is printed and the plain Gson
            // created above is returned, with no exclusion strategy and no TableSerializer.
            e.printStackTrace();
        }
        return gson;
    }
    /**
     * Same construction as getTableGson, but registers GoodsSerializer for GoodsInfoRealmProxy; on
     * ClassNotFoundException it also falls back to a plain Gson.
     */
    public static Gson getGoodsGson(){
        Gson gson = new Gson();
        try {
            gson = new GsonBuilder()
                    .setExclusionStrategies(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            return f.getDeclaringClass().equals(RealmObject.class);
                        }
                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            return false;
                        }
                    })
                    .registerTypeAdapter(Class.forName("io.realm.GoodsInfoRealmProxy"), new GoodsSerializer())
                    .create();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return gson;
    }
}
