/*
 * Login screen for a point-of-sale terminal: it checks the typed account and hashed password
 * against locally stored user records and opens the home screen on a match. On creation it binds
 * TableService when intranet mode, a host and a table URL are all set; otherwise it asks for a
 * server IP first. Presenter callbacks only post numbered messages to LoginHandler, which does the
 * dialog, sync and navigation work. Event-bus subscribers drive table loading, data sync and
 * reconnection. A finished sync reloads the tables, then their lock states, then posts a
 * table-list event. Shared state lives in XinyiApp statics: store, terminal, user, table list and
 * settings.
 */
package com.example.lala.qingshouyin_phone.ui.login;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.ITableService;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseActivity;
import com.example.lala.qingshouyin_phone.common.service.TableService;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.common.util.CommonUtil;
import com.example.lala.qingshouyin_phone.common.widget.IPEditor;
import com.example.lala.qingshouyin_phone.common.widget.ToastUtil;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize.AuthorizeActivity;
import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeStoreInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TerminalInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.UserInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.presenter.StorePresenter;
import com.example.lala.qingshouyin_phone.ui.authorize_store.view.IStoreView;
import com.example.lala.qingshouyin_phone.ui.checkedout.CheckOutActivity;
import com.example.lala.qingshouyin_phone.ui.home.MainActivity;
import com.example.lala.qingshouyin_phone.ui.login.bus.LoginServiceBusInfo;
import com.example.lala.qingshouyin_phone.ui.login.bus.LoginServiceMessageBusInfo;
import com.example.lala.qingshouyin_phone.ui.login.bus.LoginSynchroBusInfo;
import com.example.lala.qingshouyin_phone.ui.login.bus.LoginTableBusInfo;
import com.example.lala.qingshouyin_phone.ui.login.precenter.LoginPresenter;
import com.example.lala.qingshouyin_phone.ui.login.view.ILoginView;
import com.example.lala.qingshouyin_phone.ui.order.OrderActivity;
import com.example.lala.qingshouyin_phone.ui.table.bus.TableListBusInfo;
import com.example.lala.qingshouyin_phone.ui.table.bus.TableServiceSendUpdateBusInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.LockResultInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.TableResultInfo;
import com.example.lala.qingshouyin_phone.ui.table.presenter.TablePresenter;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.example.lala.qingshouyin_phone.ui.table.view.ITableView;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.json.JSONArray;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity implements ILoginView, IStoreView, ITableView {

    @BindView(R.id.id_login_bottom)
    TextView idLoginBottom;
    @BindView(R.id.id_login)
    Button idLogin;
    @BindView(R.id.id_login_store_name)
    TextView tvStoreName;
    @BindView(R.id.id_login_termianl_name)
    TextView tvTermianlName;
    /**
     * Index 0 is the account field and index 1 the password field, in the order of this
     * annotation; the login click listener reads them by these indices.
     */
    @BindViews({R.id.id_account, R.id.id_pass})
    List<MaterialEditText> etList;
    private LoginPresenter mLoginPresenter;
    private TablePresenter mTablePresenter;
    private StorePresenter mStorePresenter;
    /**
     * Created in initView; shown and hidden by handler messages 1, 2 and 4 and by the sync
     * subscribers.
     */
    private QMUITipDialog mLoadingDialog;
    /**
     * Null until onServiceConnected gives a binder, and reset to null on disconnect; only the
     * full-update path in sendServiceMessage calls it.
     */
    private ITableService mTableService;
    /**
     * Passed unchanged as the first argument to every TableUtil table-status and lock call in this
     * class.
     */
    private final int mStaid = -1;
    /**
     * Result of the last bindService call; it is checked before rebinding and in onDestroy, so
     * unbindService is only called for a connection that was bound.
     */
    private boolean mIsBind;
    /**
     * Reset to false on each service setup and set to true once a table list arrives; handed to
     * MainActivity as an intent extra on login.
     */
    private boolean mServiceStatus;
    /**
     * Set when a full update starts; message 16 clears it, so the completion tip shows once per
     * sync and not on plain table reloads.
     */
    private boolean mIsSyncData;
    /**
     * Handler message code for a finished terminal reset.
     */
    private final int RESETTERMAINL = 9;
    /**
     * Static handle to the live login screen, set in onCreate.
     */
    public static LoginActivity mInstance;
    /**
     * Receives the numbered messages that presenter callbacks and subscribers post.
     */
    private LoginHandler mHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Either binds the table service or, when its settings are incomplete, opens the IP
        // dialog.
        initService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only when the last bindService call succeeded.
        if (mTableServiceConn != null && mIsBind) {
            unbindService(mTableServiceConn);
        }
        // A later screen may already have taken the handle; only this screen's own is cleared.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    public void initView() {
        super.initView();
        mLoadingDialog = TipDialog.getLoadingTip(this);
        idLoginBottom.setText(getString(R.string.login_login_bottom_text) + " " + QMUIPackageHelper.getAppVersion(this));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        super.initData();
        // The no-argument Handler attaches to the looper of the thread running this method;
        // showLoading, hideLoading and every presenter callback depend on it existing.
        mHandler = new LoginHandler();
        mLoginPresenter = new LoginPresenter(this);
        mStorePresenter = new StorePresenter(this);
        mTablePresenter = new TablePresenter(this);
        // Store and terminal can be null before authorization, in which case the labels keep their
        // layout text.
        if (XinyiApp.store != null) {
            tvStoreName.setText("门店名称:" + XinyiApp.store.realmGet$name());
        }

        if (XinyiApp.terminal != null) {
            tvTermianlName.setText("终端名称:" + XinyiApp.terminal.realmGet$terminalname());
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        idLogin.setOnClickListener(view -> {
            String account = etList.get(0).getText().toString().trim();
            String pass = etList.get(1).getText().toString().trim();
            if (!account.isEmpty() && !pass.isEmpty()) {
                // The pass column is compared against this MD5 hash, so the plain text never
                // reaches the query.
                pass = CommonUtil.getMd5Value(pass);
                // The first lookup matches the account against staffcode; only when that finds
                // nothing does the second try the code column. For example, input "1001" first
                // looks for staffcode "1001", then for code "1001".
                UserInfo userInfo = AppRealm.getInstanse().where(UserInfo.class)
                        .equalTo("staffcode", account)
                        .equalTo("pass", pass)
                        .findFirst();

                if (userInfo == null) {
                    userInfo = AppRealm.getInstanse().where(UserInfo.class)
                            .equalTo("code", account)
                            .equalTo("pass", pass)
                            .findFirst();
                }
                // Assigned even when null, so a failed attempt also clears any earlier logged-in
                // user.
                XinyiApp.user = userInfo;

                if (XinyiApp.user != null) {
                    //跳转
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // Tells the home screen whether a table list has arrived through the service
                    // yet.
                    intent.putExtra("mServiceStatus", mServiceStatus);
                    startActivity(intent);
                } else {
                    TipDialog.showFailedTip(this, getString(R.string.login_login_error));
                }
            } else {
                // Shown when either field is empty after trimming.
                TipDialog.showFailedTip(this, getString(R.string.login_login_null_error));
            }
        });
    }

    /**
     * 初始化服务
     */
    private void initService() {
        //如果有桌台服务地址，且开启，则启动服务
        if (XinyiApp.settTable.realmGet$sett_select_intranetModel() &&
                !TextUtils.isEmpty(XinyiApp.settTable.realmGet$sett_select_host()) &&
                !TextUtils.isEmpty(XinyiApp.settTable.realmGet$sett_select_tableUrl())) {
            // Cleared until updateTableList reports a table list again.
            mServiceStatus = false;
            // Reconnecting releases the earlier binding before binding again, so one connection
            // object is never bound twice.
            if (mIsBind) {
                unbindService(mTableServiceConn);
            }
            // BIND_AUTO_CREATE creates the service if it is not running; a false result leaves
            // mIsBind false, so no unbind is attempted later.
            mIsBind = bindService(new Intent(this, TableService.class), mTableServiceConn, BIND_AUTO_CREATE);
        } else {
            // The IP dialog's confirm action saves the address and calls this method again.
            showIpDialog();
        }
    }

    @Override
    public void showLoading() {
        // Message 1 shows the loading dialog on the handler's thread.
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void hideLoading() {
        // Message 2 hides the loading dialog.
        mHandler.sendEmptyMessage(2);
    }

    @Override
    public void updateStoreList(List<AuthorizeStoreInfo> storeList) {

    }

    @Override
    public void updateTableList(List<TableResultInfo> result) {
        // A table list has arrived, so the service counts as reachable for the next login.
        mServiceStatus = true;
        XinyiApp.tableList = TableUtil.updateTableStatus(mStaid, result);
        // Message 6 goes on to request lock states for the tables just loaded.
        mHandler.sendEmptyMessage(6);
    }

    @Override
    public void updateTableLockList(List<LockResultInfo> result) {
        XinyiApp.tableList = TableUtil.updateTableLuckStatus(mStaid, result);
        // Message 16 finishes the reload by posting a TableListBusInfo event.
        mHandler.sendEmptyMessage(16);
    }

    @Override
    public void updateOrderTableList(List<TableResultInfo> result) {

    }

    @Override
    public void updateTerminalList(List<TerminalInfo> terminals) {

    }

    @Override
    public void authorizationTerminalListComplete() {

    }

    @Override
    public void newTeraminl(TerminalInfo info) {

    }

    @Override
    public void synchroDataComplete() {
        // Message 17 reloads the tables and finishes the other open screens.
        mHandler.sendEmptyMessage(17);
    }

    @Override
    public void resettingTerminalComplete() {
        // The reset handler clears authorization and table settings, then moves to
        // AuthorizeActivity.
        mHandler.sendEmptyMessage(RESETTERMAINL);
    }

    @Override
    public void failed(String msg) {
        // Message code 4 hides the loading dialog and shows msg as a failure tip.
        TableUtil.function_sendHandlerMsg(mHandler, msg, 4);
    }

    /**
     * 加载桌台数据
     */
    @Subscribe
    public void getTableList(LoginTableBusInfo info) {
        // The table list comes back through updateTableList, which starts the lock-state request.
        mTablePresenter.getTableList(this, true);
    }

    /**
     * 同步数据
     */
    @Subscribe
    public void sendServiceMessage(LoginServiceMessageBusInfo info) {
        // A switch on a null String throws NullPointerException, so null messages are dropped
        // here.
        if (info.getBus_message() == null) {
            return;
        }
        switch (info.getBus_message()) {
            // Only the full-update command is handled; any other message string is ignored.
            case "#cache:updateall":
                //同步餐厅数据
                mIsSyncData = true;
                // When TableUtil reports the table service as available, the command goes through
                // the bound service; otherwise the store presenter requests the data directly.
                if (TableUtil.getTableServiceStatus()) {
                    // The loading dialog stays up until a result arrives; updataCommandSend hides
                    // it when the send fails.
                    mHandler.sendEmptyMessage(1);
                    try {
                        //发送更新命令
                        mTableService.sendMessage(info.getBus_message());
                        Log.d("sendServiceMessage", "sendServiceMessage: ");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    //接口请求更新
                    Log.d("sendServiceMessage", "synchroData: ");
                    // Uses the current store and terminal ids; completion arrives in
                    // synchroDataComplete.
                    mStorePresenter.synchroData(this, XinyiApp.store.realmGet$storeid(), XinyiApp.terminal.realmGet$terminalid());
                }
                break;
        }
    }

    /**
     * 命令是否发送成功
     */
    @Subscribe
    public void updataCommandSend(TableServiceSendUpdateBusInfo info) {
        if (!info.isUpdate()) {
            // Hidden directly as well as through message 2.
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.hide();
            }
            ToastUtil.show(this, getString(R.string.loginlogin_sendmessage_failed_mesaage));
            mHandler.sendEmptyMessage(2);
        } else {
            //通知更新数据
            AppBus.getInstanse().post(new LoginSynchroBusInfo());

        }

    }

    /**
     * 更新数据
     */
    @Subscribe
    public void synchroData(LoginSynchroBusInfo info) {
        TipDialog.showInfoTip(this, "已收到同步数据命令并同步数据！");
        Log.d("synchroData", "synchroData: ");
        // Shown only when not already up, so repeated commands do not stack dialogs.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // On success synchroDataComplete posts message 17, which reloads the tables.
        mStorePresenter.synchroData(this, XinyiApp.store.realmGet$storeid(), XinyiApp.terminal.realmGet$terminalid());
    }

    /**
     * 重新连接服务
     */
    @Subscribe
    public void reconnectService(LoginServiceBusInfo info) {
        // initService unbinds any existing connection before binding again.
        initService();
    }

    /**
     * 点击事件
     */
    public void loginOnclick(View view) {
        // The left button offers a terminal reset, the right button opens the help sheet, and the
        // bottom text shows a version tip.
        switch (view.getId()) {
            case R.id.id_login_lef:
                showAuthorizationDialog();
                break;
            case R.id.id_login_right:
                showDialogHelper();
                break;
            case R.id.id_login_bottom:
                TipDialog.showSuccessTip(this, getString(R.string.top_version));
                break;
        }
    }

    /**
     * 测试：重新加载当前门店、终端的商品规格数据
     */
    public void testData(View view) {
        // The presenter receives the current store and terminal ids; both XinyiApp values must
        // already be set.
        mStorePresenter.testData(this, XinyiApp.store.realmGet$storeid(), XinyiApp.terminal.realmGet$terminalid());
    }

    /**
     * 弹出重置终端窗口
     */
    private void showAuthorizationDialog() {
        // On confirm the presenter resets the terminal; resettingTerminalComplete then runs
        // handler case 9.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title))
                .setMessage(getString(R.string.dialog_reset_authorization_text))
                .addAction(getString(R.string.dialog_cancel), ((dialog, index) -> dialog.dismiss()))
                .addAction(0, getString(R.string.dialog_sure), 2, ((dialog, index) -> {
                    //重置终端
                    mLoginPresenter.resettingTerminal(this, XinyiApp.store.realmGet$storeid(), XinyiApp.terminal.realmGet$terminalid());
                    dialog.dismiss();
                }))
                .show();
    }

    /**
     * 帮助
     */
    private void showDialogHelper() {
        // Sheet positions follow the addItem order: 0 sync, 1 table server address, 2 customer
        // service.
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.loginlogin_helper_synchrodata))
                .addItem(getString(R.string.loginlogin_helper_tableurl))
                .addItem(getString(R.string.loginlogin_helper_service))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            showSyncDataDialog();
                            break;
                        case 1:
                            showIpDialog();
                            break;
                        case 2:
                            showServiceDialog();
                            break;
                    }
                }).build().show();
    }

    /**
     * 拨打客服电话
     */
    private void showServiceDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title))
                .setMessage(getString(R.string.service_phone))
                .addAction(getString(R.string.dialog_cancel), ((dialog, index) -> dialog.dismiss()))
                .addAction(0, getString(R.string.dialog_sure), ((dialog, index) -> {
                    dialog.dismiss();
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone))));
                }))
                .show();
    }

    /**
     * 更新数据
     */
    private void showSyncDataDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title))
                .setMessage(getString(R.string.dialog_syncdata_text))
                .addAction(getString(R.string.dialog_cancel), ((dialog, index) -> dialog.dismiss()))
                .addAction(0, getString(R.string.dialog_sure), 2, ((dialog, index) -> {
                    dialog.dismiss();
                    // Posts the same event that sendServiceMessage handles, so a manual sync takes
                    // the same path as a service-triggered one.
                    AppBus.getInstanse().post(new LoginServiceMessageBusInfo("#cache:updateall"));
                }))
                .show();
    }

    /**
     * 弹出IP框
     */
    private void showIpDialog() {
        String ip = CommonUtil.getIPAddress(LoginActivity.this);
        // An empty address is treated as no network connection, and no dialog opens.
        if (ip.equals("")) {
            TipDialog.showFailedTip(this, "当前无任何网络连接");
            return;
        }
        IPEditor editor = new IPEditor(LoginActivity.this);
        editor.setMyIp(ip);
        AlertDialog dialog = new AlertDialog.Builder(LoginActivity.this)
                .setView(editor).create();
        // Not cancelable, so the dialog closes only through the editor's action listener.
        dialog.setCancelable(false);
        dialog.show();
        // Prefills the saved server address when one exists.
        if (!TextUtils.isEmpty(XinyiApp.IP)) {
            editor.setServerIp(XinyiApp.IP);
        }
        editor.setActionListener((resultStatus, ipAddress) -> {
            dialog.dismiss();
            // An empty result only closes the dialog. A non-empty address is saved with intranet
            // mode on, and initService is run again with the new settings.
            if (!ipAddress.equals("")) {
                TableUtil.updateTableSett(true, ipAddress);
                initService();

            }
        });
    }

    /**
     * 关闭所有界面
     */
    private void closeAllActivity() {
        // Each screen's static handle is null when that screen is not open; each one still open is
        // finished, which leaves this login screen in front.
        if (MainActivity.mInstance != null) {
            MainActivity.mInstance.finish();
        }
        if (OrderActivity.mInstance != null) {
            OrderActivity.mInstance.finish();
        }
        if (CheckOutActivity.mInstance != null) {
            CheckOutActivity.mInstance.finish();
        }
    }


    /**
     * Stores the binder as an ITableService proxy when connected and drops it on disconnect;
     * mIsBind tracks the binding itself.
     */
    private ServiceConnection mTableServiceConn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mTableService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mTableService = ITableService.Stub.asInterface(service);
        }

    };


    /**
     * Runs each UI step that presenter callbacks and subscribers request by posting a message
     * code.
     */
    private class LoginHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mLoadingDialog.show();
                    break;
                case 2:
                    mLoadingDialog.hide();
                    break;
                case 3:
                    // Cases 3 and 4 expect msg.obj to hold the tip text.
                    TipDialog.showSuccessTip(LoginActivity.this, msg.obj.toString().trim());
                    break;
                case 4:
                    mLoadingDialog.hide();
                    TipDialog.showFailedTip(LoginActivity.this, msg.obj.toString().trim());
                    break;
                case 6:
                    //获取桌台锁定信息
                    JSONArray lockData = TableUtil.getTableLockData(mStaid);
                    mTablePresenter.getTableLock(LoginActivity.this, lockData);
                    break;
                case 8:
                    AppBus.getInstanse().post(new TableListBusInfo());
                    break;
                case RESETTERMAINL:
                    //重置终端
                    AppRealm.getInstanse().executeTransaction(realm -> {
                        XinyiApp.sharedInfo.realmSet$beAuthorized(false);
                        realm.copyToRealmOrUpdate(XinyiApp.sharedInfo);
                        XinyiApp.settTable.realmSet$sett_select_host("");
                        XinyiApp.settTable.realmSet$sett_select_tableUrl("");
                        realm.copyToRealmOrUpdate(XinyiApp.settTable);
                    });
                    // This screen finishes before the authorization screen starts, so back
                    // navigation cannot return to it.
                    finish();
                    startActivity(new Intent(LoginActivity.this, AuthorizeActivity.class));
                    break;
                case 16:
                    // Only a reload started by a sync shows the completion tip, sent as message 3.
                    if (mIsSyncData) {
                        mIsSyncData = false;
                        TableUtil.function_sendHandlerMsg(mHandler, getString(R.string.syncdata_complete), 3);
                    }
                    AppBus.getInstanse().post(new TableListBusInfo());
                    break;
                case 17:
                    //同步餐厅桌台数据
                    mTablePresenter.getTableList(LoginActivity.this, true);
                    //关闭所有界面
                    closeAllActivity();
                    break;
            }
        }
    }
}
