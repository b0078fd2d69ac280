/*
 * Lets the user bind this device to a store, either by choosing one of the store's existing
 * terminals or by creating a new terminal, and ends by saving the terminal and opening the login
 * screen. StorePresenter does the network work and calls back through IStoreView; the callbacks
 * that touch widgets go through MyHandler messages or posts. loadData fetches stores, and picking
 * a store fetches its terminals. The button then either authorizes the chosen terminal or adds a
 * new one, and both paths end in synchroData. When the sync completes, addTerminal is saved in
 * Realm and the shared info is marked authorized.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseFragment;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeStoreInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.adapter.StoreListAdapter;
import com.example.lala.qingshouyin_phone.ui.authorize_store.adapter.TerminalListAdapter;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TerminalInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.presenter.StorePresenter;
import com.example.lala.qingshouyin_phone.ui.authorize_store.view.IStoreView;
import com.example.lala.qingshouyin_phone.ui.login.LoginActivity;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *   授权门店配置
 */

public class AuthorizeStoreFragment extends BaseFragment implements IStoreView {
    /**
     * Message code for a finished sync. MyHandler also handles code 1 (show loading), code 2 (hide
     * loading) and code 4 (hide loading and show a failure tip).
     */
    private static final int FUNCTION_SYNCDATA = 6;//同步数据
    /**
     * Read in onCreate from the arguments newInstance sets, so a restored fragment has it too;
     * loadData reads it.
     */
    private String mUid;                 //用户id

    @BindView(R.id.id_topbar)
    QMUITopBar idTopbar;
    @BindView(R.id.id_authorize_rg)
    RadioGroup idAuthorizeRg;
    @BindView(R.id.id_push_rb)
    RadioGroup idPushRb;
    @BindView(R.id.id_device_main)
    View idDeviceMain;
    @BindView(R.id.id_terminalpush_main)
    View idTerminalpushMain;
    @BindView(R.id.id_authorize)
    Button idAuthorize;
    /**
     * Index 0 is the store spinner and index 1 the terminal spinner, in the order listed here;
     * every get(0) and get(1) below relies on this.
     */
    @BindViews({R.id.id_store_sp, R.id.id_device_sp})
    List<AppCompatSpinner> mSpinnerList;

    private Handler mHandler;
    private QMUITipDialog loadingDialog;

    private StoreListAdapter storeListAdapter;
    private TerminalListAdapter terminalListAdapter;

    /**
     * Each list is kept equal to the list its spinner's adapter shows, so a spinner position
     * indexes the right entry.
     */
    private List<AuthorizeStoreInfo> mStoreList;
    private List<TerminalInfo> mTerminalList;


    private StorePresenter mStorePresenter;
    //终端授权需要用到的临时数据
    private AuthorizeStoreInfo addStore;
    private TerminalInfo addTerminal;
    /**
     * This device's Settings.Secure.ANDROID_ID, set in initData. It is sent as the key on both
     * authorization paths and stored on a newly added terminal.
     */
    private String thisKey;

    public static AuthorizeStoreFragment newInstance(String uid) {
        AuthorizeStoreFragment fragment = new AuthorizeStoreFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only for instances built through newInstance; a fragment made
        // any other way would throw here.
        mUid = getArguments().getString("uid");
        setContentView(R.layout.fragment_authorize_store);
        ButterKnife.bind(this, getContentView());
        mHandler = new MyHandler(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initView() {
        super.initView();
        setBackTopBar(idTopbar, getString(R.string.authorizestore_topbar_title));
        loadingDialog = TipDialog.getLoadingTip(getContext());
    }

    @Override
    public void initData() {
        super.initData();
        thisKey = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        mStorePresenter = new StorePresenter(this);
        mStoreList = new ArrayList<>();
        mTerminalList = new ArrayList<>();
        storeListAdapter = new StoreListAdapter(getContext());
        terminalListAdapter = new TerminalListAdapter(getContext());
        mSpinnerList.get(0).setAdapter(storeListAdapter);
        mSpinnerList.get(1).setAdapter(terminalListAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mSpinnerList.get(0).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Each store selection requests that store's terminals; the reply reaches
                // updateTerminalList, which replaces mTerminalList.
                mStorePresenter.getStoreTerminalList(getContext(), mStoreList.get(position).storeid);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only the panel for the checked mode is shown. The push choice in idTerminalpushMain is
        // read only on the create path, in newTeraminl.
        idAuthorizeRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.id_authorize_yi:
                    idTerminalpushMain.setVisibility(View.GONE);
                    idDeviceMain.setVisibility(View.VISIBLE);
                    break;
                case R.id.id_authorize_create:
                    idTerminalpushMain.setVisibility(View.VISIBLE);
                    idDeviceMain.setVisibility(View.GONE);

                    break;
            }
        });
        idAuthorize.setOnClickListener(v -> {
            //授权门店选中
            switch (idAuthorizeRg.getCheckedRadioButtonId()) {
                case R.id.id_authorize_yi://直接授权
                    // size <= 0 and position -1 both mean no store can be read; without this
                    // check, mStoreList.get would throw.
                    if (mStoreList.size() <= 0 || mSpinnerList.get(0).getSelectedItemPosition() == -1) {
                        TipDialog.showInfoTip(getContext(), getString(R.string.authorizestore_authorize_nostore));
                    } else if (mTerminalList.size() <= 0 || mSpinnerList.get(1).getSelectedItemPosition() == -1) {
                        TipDialog.showInfoTip(getContext(), getString(R.string.authorizestore_authorize_notermianl));
                    } else {
                        // addStore and addTerminal stay set after this call, because
                        // authorizationTerminalListComplete and the sync handler read them later.
                        addStore = mStoreList.get(mSpinnerList.get(0).getSelectedItemPosition());
                        addTerminal = mTerminalList.get(mSpinnerList.get(1).getSelectedItemPosition());
                        mStorePresenter.authorizationTerminalList(getContext(), addStore.storeid, addTerminal.realmGet$terminalid(), thisKey);
                    }
                    break;
                case R.id.id_authorize_create://新建授权
                    if (mStoreList.size() <= 0 || mSpinnerList.get(0).getSelectedItemPosition() == -1) {
                        TipDialog.showInfoTip(getContext(), getString(R.string.authorizestore_authorize_nostore));
                    } else {
                        addStore = mStoreList.get(mSpinnerList.get(0).getSelectedItemPosition());
                        // This path sets only addStore; addTerminal is filled later by newTeraminl
                        // from the add reply. XinyiApp.authorize must already be set, or reading
                        // uid throws.
                        mStorePresenter.addStoreTerminal(getContext(), addStore.storeid, thisKey, thisKey, XinyiApp.authorize.uid);
                    }
                    break;
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Starts the chain: the store list reply reaches updateStoreList, which fills the first
        // spinner.
        mStorePresenter.getStoreList(getContext(), mUid);
    }

    @Override
    public void showLoading() {
        // MyHandler was created in onCreate without a Looper argument, so it handles messages on
        // the main thread, whatever thread the presenter calls from.
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void hideLoading() {
        mHandler.sendEmptyMessage(2);
    }

    @Override
    public void updateStoreList(List<AuthorizeStoreInfo> storeList) {
        // The adapter and its backing list are swapped together on the UI thread, so spinner
        // positions index mStoreList correctly. Posted through mHandler, which stays when the page
        // has been left.
        mHandler.post(() -> {
            storeListAdapter.updateList(storeList);
            mStoreList = storeList;
        });
    }

    @Override
    public void updateTerminalList(List<TerminalInfo> terminalList) {
        mHandler.post(() -> {
            terminalListAdapter.updateList(terminalList);
            mTerminalList = terminalList;
        });
    }

    @Override
    public void newTeraminl(TerminalInfo terminalInfo) {
        // The terminal from the add reply becomes addTerminal and gets this device's key and fixed
        // defaults before syncing. storemsg becomes 1 when push-yes is checked and 0 for push-no;
        // if neither is checked, it keeps the value the reply gave.
        addTerminal = terminalInfo;
        addTerminal.realmSet$thiskey(thisKey);
        addTerminal.realmSet$networkorder(0);
        switch (idPushRb.getCheckedRadioButtonId()) {
            case R.id.id_push_no:
                addTerminal.realmSet$storemsg(0);
                break;
            case R.id.id_push_yes:
                addTerminal.realmSet$storemsg(1);
                break;
        }
        addTerminal.realmSet$ishost(0);
        addTerminal.realmSet$shuangping(0);
        mStorePresenter.synchroData(getContext(), addStore.storeid, addTerminal.realmGet$terminalid());
    }

    @Override
    public void authorizationTerminalListComplete() {
        // On the existing-terminal path, addTerminal was picked in the click handler, so it goes
        // straight to sync.
        mStorePresenter.synchroData(getContext(), addStore.storeid, addTerminal.realmGet$terminalid());
    }

    @Override
    public void synchroDataComplete() {
        // Saving and navigation need the activity, so they run in handleMessage, which drops them
        // if the fragment has already left.
        mHandler.sendEmptyMessage(FUNCTION_SYNCDATA);
    }

    @Override
    public void failed(String msg) {
        // Case 4 in MyHandler hides the loading dialog and shows the message's obj, trimmed, as a
        // failure tip.
        TableUtil.function_sendHandlerMsg(mHandler, msg, 4);
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive. A message that arrives
     * after the fragment has left its activity is dropped.
     */
    static class MyHandler extends Handler {
        private WeakReference<AuthorizeStoreFragment> fragment;

        public MyHandler(AuthorizeStoreFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragment.get() == null || fragment.get().getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    fragment.get().loadingDialog.show();
                    break;
                case 2:
                    // The dialog is hidden, not dismissed, so the same instance can be shown
                    // again; onDestroy dismisses it.
                    fragment.get().loadingDialog.hide();
                    break;
                case 4:
                    fragment.get().loadingDialog.hide();
                    TipDialog.showFailedTip(fragment.get().getContext(), msg.obj.toString().trim());
                    break;
                case FUNCTION_SYNCDATA:
                    // In one Realm transaction, addTerminal is inserted or replaced by its primary
                    // key and becomes the app's current terminal, and the shared info is marked
                    // authorized and saved.
                    AppRealm.getInstanse().executeTransaction(realm ->{
                                realm.copyToRealmOrUpdate(fragment.get().addTerminal);
                                XinyiApp.terminal = fragment.get().addTerminal;
                                XinyiApp.sharedInfo.realmSet$beAuthorized(true);
                                realm.copyToRealmOrUpdate(XinyiApp.sharedInfo);
                            }
                    );
                    // The activity finishes first and LoginActivity is then started from the
                    // still-attached fragment, so this screen does not stay behind it.
                    fragment.get().getActivity().finish();
                    fragment.get().startActivity(new Intent(fragment.get().getContext(), LoginActivity.class));
                    break;
            }
        }
    }

}
