/*
 * Sets up shared libraries at process start and opens the default Realm database. It then makes
 * sure the settings, serial and shared rows exist, and caches them in static fields. The public
 * static fields are process-wide mutable state that other components read and write directly. The
 * Realm-backed ones hold values only after onCreate has run. onCreate fixes the order: library and
 * Realm setup first, because the settings and data steps query Realm, then the settings defaults,
 * the bulk Realm load and the serial and shared rows. TraceService is started through DaemonEnv,
 * and the shared HTTPCaller is configured.
 */
package com.example.lala.qingshouyin_phone;

import android.support.multidex.MultiDexApplication;

import com.ansen.http.entity.HttpConfig;
import com.ansen.http.net.HTTPCaller;
import com.blankj.utilcode.util.Utils;
import com.example.lala.qingshouyin_phone.common.service.TraceService;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.CancelReasonInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.DiscountInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsGranishInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsPriceTeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsRemarkinfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsTypeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsUnitInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.HouChuPrintConfigInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.HouChuPrinterGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.OnlinePayTypeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageDefaultInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageReplyInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PayTypeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SerialInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SharedInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SpecificationsInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.StoreConfigInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.StoreInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TableAreaInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TerminalInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.UserInfo;
import com.example.lala.qingshouyin_phone.ui.function.model.SettShopCarInfo;
import com.example.lala.qingshouyin_phone.ui.function_print.model.SettHouChuInfo;
import com.example.lala.qingshouyin_phone.ui.function_print.model.SettQianTaiInfo;
import com.example.lala.qingshouyin_phone.ui.function_receipt.model.ReceiptSettInfo;
import com.example.lala.qingshouyin_phone.ui.function_table.model.SettTableInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.xdandroid.hellodaemon.DaemonEnv;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;
import java.util.Map;

public class XinyiApp extends MultiDexApplication {

    // 网络访问参数
    public static final String APPID = "YOUR_APP_ID";
    public static final String SECRET = "YOUR_APP_SECRET";

    public static String IP = "";

    //登陆地址
    public static String LOGINURL = "http://login.pos-service.example/Login/index";
    /**
     * APIURL and APIURLForXinYi start with the same value but are separate mutable fields, so
     * reassigning one leaves the other unchanged.
     */
    public static String APIURL = "http://api.pos-service.example/Api";
    public static String APIURLForXinYi = "http://api.pos-service.example/Api";

    public static String NEWURL = "http://api.pos-backend.example";


    // 授权信息
    public static AuthorizeInfo authorize;
    public static StoreInfo store;
    public static TerminalInfo terminal;
    public static SerialInfo serial;
    public static StoreConfigInfo storeConfig;
    public static SharedInfo sharedInfo;

    // 菜品数据
    public static Map<String, List<SpecificationsInfo>> goodsSpecificationsInfo;
    public static Map<String, List<GoodsGranishInfo>> goodsGranishInfo;
    public static List<GoodsInfo> goodsList;

    //系统配置
    public static SettTableInfo settTable;
    public static SettQianTaiInfo settQianTai;
    public static SettHouChuInfo settHouChu;
    public static SettShopCarInfo settShopCar;
    public static ReceiptSettInfo receiptSett;

    // 桌位信息
    public static TableInfo mCurrentTable;
    public static List<TableInfo> tableList;

    //fcar
    public static int FCARGOODSID = 10000;

    //realm数据
    public static RealmResults<TableAreaInfo> tableAreaList;
    public static RealmResults<DiscountInfo> discountList;
    public static RealmResults<PackageDefaultInfo> packageDefaultList;
    public static RealmResults<PackageReplyInfo> packageReplyList;
    public static RealmResults<GoodsTypeInfo> goodsTypeList;
    public static RealmResults<GoodsUnitInfo> goodsUnitList;
    public static RealmResults<GoodsRemarkinfo> goodsRemarkList;
    public static RealmResults<PayTypeInfo> paytypeList;
    public static RealmResults<OnlinePayTypeInfo> onlinePayTypeList;
    public static RealmResults<UserInfo> userList;
    public static UserInfo user;
    public static RealmResults<HouChuPrintConfigInfo> houChuPrintConfigList;
    public static RealmResults<HouChuPrinterGoodsInfo> houChuPrinterGoodsList;
    public static RealmResults<CancelReasonInfo> cancelReasonList;
    public static GoodsPriceTeInfo priceTeInfo;

    public static RealmResults<GoodsZuheInfo> goodsZuheList;

    @Override
    public void onCreate() {
        super.onCreate();

        // Order matters: initFrame calls Realm.init and sets the default configuration, and the
        // later steps that query Realm need both.
        initFrame();
        initData();
        initSett();

        AppRealm.initAllRealmData();
        initNullRealmData();
        Utils.init(this);
    }

    private void initData() {
        // Starts as an empty TableInfo, so the current-table field is non-null from startup on.
        mCurrentTable = new TableInfo();
    }

    /**
     * Reads the first SerialInfo and SharedInfo rows. When one is missing, it inserts a default
     * row inside a transaction and caches it. Because executeTransaction runs synchronously, each
     * field is set before the method moves on.
     */
    private void initNullRealmData() {

        serial = AppRealm.getInstanse().where(SerialInfo.class).findFirst();

        if (serial == null) {
            AppRealm.getInstanse().executeTransaction(realm -> {
                SerialInfo mSerial = new SerialInfo();
                // A new database starts the serial at 1.
                mSerial.realmSet$serial(1);
                realm.copyToRealmOrUpdate(mSerial);

                serial = mSerial;
            });
        }
        sharedInfo = AppRealm.getInstanse().where(SharedInfo.class).findFirst();

        if (sharedInfo == null) {
            AppRealm.getInstanse().executeTransaction(realm -> {
                SharedInfo mShared = new SharedInfo();
                // A new SharedInfo row starts with both flags false.
                mShared.realmSet$isTermsService(false);
                mShared.realmSet$beAuthorized(false);
                realm.copyToRealmOrUpdate(mShared);

                sharedInfo = mShared;
            });
        }
    }

    /**
     * Caches the five settings singletons. All five are queried first, then each one still null
     * gets a default row in its own synchronous transaction. For example, on an empty database all
     * five lookups return null and five transactions run. When the rows already exist, nothing is
     * written.
     */
    private void initSett() {
        settTable = AppRealm.getInstanse().where(SettTableInfo.class).findFirst();
        settQianTai = AppRealm.getInstanse().where(SettQianTaiInfo.class).findFirst();
        settHouChu = AppRealm.getInstanse().where(SettHouChuInfo.class).findFirst();
        settShopCar = AppRealm.getInstanse().where(SettShopCarInfo.class).findFirst();
        receiptSett = AppRealm.getInstanse().where(ReceiptSettInfo.class).findFirst();

        if (settTable == null) {
            AppRealm.getInstanse().executeTransaction(realm -> {
                SettTableInfo settTableInfo = new SettTableInfo();
                // Default table settings: sett_select_intranetModel is true, while host and table
                // URL are empty strings.
                settTableInfo.realmSet$sett_select_intranetModel(true);
                settTableInfo.realmSet$sett_select_host("");
                settTableInfo.realmSet$sett_select_tableUrl("");
                realm.copyToRealmOrUpdate(settTableInfo);

                settTable = settTableInfo;
            });
        }

        if (settQianTai == null) {
            AppRealm.getInstanse().executeTransaction(realm -> {
                SettQianTaiInfo settQianTaiInfo = new SettQianTaiInfo();
                // Default print type is 1, with single receipt off.
                settQianTaiInfo.realmSet$sett_select_printtype(1);
                settQianTaiInfo.realmSet$sett_select_singlereceipt(false);
                realm.copyToRealmOrUpdate(settQianTaiInfo);

                settQianTai = settQianTaiInfo;
            });
        }

        if (settHouChu == null) {
            AppRealm.getInstanse().executeTransaction(realm -> {
                SettHouChuInfo settHouChuInfo = new SettHouChuInfo();
                // All four SettHouChuInfo values default to 0.
                settHouChuInfo.realmSet$sett_select_foodPairing(0);
                settHouChuInfo.realmSet$sett_select_fontheight(0);
                settHouChuInfo.realmSet$sett_select_fontwidth(0);
                settHouChuInfo.realmSet$sett_select_fontthickness(0);
                realm.copyToRealmOrUpdate(settHouChuInfo);

                settHouChu = settHouChuInfo;
            });
        }

        if (settShopCar == null) {
            AppRealm.getInstanse().executeTransaction(realm -> {
                SettShopCarInfo settShopCarInfo = new SettShopCarInfo();
                // Defaults to false on a new database.
                settShopCarInfo.realmSet$sett_select_goodsconfig(false);
                realm.copyToRealmOrUpdate(settShopCarInfo);

                settShopCar = settShopCarInfo;
            });
        }

        if (receiptSett == null) {
            AppRealm.getInstanse().executeTransaction(realm -> {
                ReceiptSettInfo receiptSettInfo = new ReceiptSettInfo();
                // Both alias flags default to false.
                receiptSettInfo.realmSet$sett_select_keyongalias(false);
                receiptSettInfo.realmSet$sett_select_houchualias(false);
                realm.copyToRealmOrUpdate(receiptSettInfo);

                receiptSett = receiptSettInfo;
            });
        }
    }

    /**
     * Sets up the libraries that the rest of startup relies on. The Realm steps here must finish
     * before any Realm query in onCreate.
     */
    private void initFrame() {
        Logger.addLogAdapter(new AndroidLogAdapter());
        Fresco.initialize(this);
        // Realm.init has to run before a RealmConfiguration can be built or a Realm opened.
        Realm.init(XinyiApp.this);
        // The database file is qingshouyin.realm at schema version 1. No migration is configured,
        // so changing a Realm model class without raising the version and supplying a migration
        // makes opening the Realm fail.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("qingshouyin.realm")
                .schemaVersion(1)
                .build();
        // Calls to Realm.getDefaultInstance() use this configuration from now on.
        Realm.setDefaultConfiguration(configuration);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Registers TraceService with DaemonEnv. This must come before startServiceMayBind, which
        // starts that service.
        DaemonEnv.initialize(this, TraceService.class, 360000);
        TraceService.sShouldStopService = false;
        DaemonEnv.startServiceMayBind(TraceService.class);

        // The configuration is built in full before it is installed on the shared HTTPCaller
        // instance. It turns debug mode on, sets the log tag, and registers pf and version_code as
        // common fields.
        HttpConfig httpConfig = new HttpConfig();
        httpConfig.setAgent(true);
        httpConfig.setDebug(true);
        httpConfig.setTagName("ansen");
        httpConfig.addCommonField("pf", "android");
        httpConfig.addCommonField("version_code", "1");
        HTTPCaller.getInstance().setHttpConfig(httpConfig);

    }

}
