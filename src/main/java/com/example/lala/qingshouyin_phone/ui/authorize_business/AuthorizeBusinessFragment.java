/*
 * Lists the merchants available to the authorizer type passed in as "unidcode" and requests
 * authorization for the merchant the user taps. BusinessPresenter does the requests and reports
 * back through the IBusinessView callbacks. Each callback is routed through mHandler, so the
 * dialog and list changes run on the looper of the thread that ran initData. A row tap arrives
 * over the bus in getUserMerchant. The result of that request is stored in XinyiApp and Realm, and
 * AuthorizeStoreFragment is then opened. initData must run before loadData or any callback,
 * because it creates the handler, the presenter and the item list.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_business;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseFragment;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_business.binder.UserMerchantBinder;
import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_business.presenter.BusinessPresenter;
import com.example.lala.qingshouyin_phone.ui.authorize_business.view.IBusinessView;
import com.example.lala.qingshouyin_phone.ui.authorize_store.AuthorizeStoreFragment;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.UserMerchantInfo;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.squareup.otto.Subscribe;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AuthorizeBusinessFragment extends BaseFragment implements IBusinessView {

    @BindView(R.id.id_topbar)
    QMUITopBar idTopbar;
    @BindView(R.id.id_rv)
    RecyclerView idRv;

    private MultiTypeAdapter multiTypeAdapter;
    //数据集
    private Items mItems;
    //授权人类型
    private String mUnidcode;

    private BusinessPresenter mAuthorizePresenter;

    private QMUITipDialog loadingDialog;

    /**
     * Message codes: 1 shows the loading tip, 2 hides it, and 4 hides it and shows a failure text.
     * List and authorize updates are posted to it as runnables.
     */
    private BussinessHandler mHandler;

    /**
     * The value is stored under "unidcode", the same key onCreate reads back, so the fragment must
     * be created through this method.
     */
    public static AuthorizeBusinessFragment newInstance(String unidcode){
        AuthorizeBusinessFragment fragment = new AuthorizeBusinessFragment();
        Bundle args = new Bundle();
        args.putString("unidcode", unidcode);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnidcode = getArguments().getString("unidcode");
        setContentView(R.layout.fragmenr_authorize_business);
        // Binding must follow setContentView because the fields are looked up inside
        // getContentView().
        ButterKnife.bind(this,getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        setBackTopBar(idTopbar,getString(R.string.authorizebusiness_topbar_title));
        setDefaultLine(getContext(),idRv);
        // One loading dialog is created here and reused by every show and hide message. onDestroy
        // dismisses it.
        loadingDialog = TipDialog.getLoadingTip(getContext());
    }

    @Override
    public void initData() {
        super.initData();
        mHandler = new BussinessHandler();

        mAuthorizePresenter = new BusinessPresenter(this);
        mItems = new Items();
        multiTypeAdapter = new MultiTypeAdapter(mItems);
        // UserMerchantInfo rows are drawn by UserMerchantBinder. The adapter renders mItems, the
        // same list that updateUserMerchantList appends to, so notifyDataSetChanged is enough to
        // refresh.
        multiTypeAdapter.register(UserMerchantInfo.class,new UserMerchantBinder());
        idRv.setAdapter(multiTypeAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void loadData() {
        super.loadData();
        // With no authorizer type, the failure tip is shown and no request is sent.
        if (mUnidcode.isEmpty()){
            // 授权人类型为空，异常提示
            TipDialog.showFailedTip(getContext(),getString(R.string.authorizebusiness_unidcode_error1));
            return;
        }
        mAuthorizePresenter.getUserMerchantList(getContext(),mUnidcode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check guards against initView never having created the dialog.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void hideLoading() {
        mHandler.sendEmptyMessage(2);
    }

    private class BussinessHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Unknown codes fall to default and are ignored. Code 4 comes from failed(), which
            // supplies the error text in msg.obj.
            switch (msg.what){
                case 1:
                    loadingDialog.show();
                    break;
                case 2:
                    loadingDialog.hide();
                    break;
                case 4:
                    loadingDialog.hide();
                    TipDialog.showFailedTip(getContext(),msg.obj.toString().trim());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void updateUserMerchantList(List<UserMerchantInfo> list) {
        // Results are appended, not replaced, so a repeated load adds rows after those already
        // shown. Posted through mHandler (UI thread), which stays when the page has been left.
        mHandler.post(() -> {
            mItems.addAll(list);
            multiTypeAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void updateAuthorize(AuthorizeInfo authorize) {
        // 获取到授权码，并跳转页面
        XinyiApp.authorize = authorize;
        // The Realm write and the fragment start run on mHandler's thread. copyToRealmOrUpdate
        // replaces a stored AuthorizeInfo that has the same primary key instead of adding a
        // duplicate.
        mHandler.post(()->{
            AppRealm.getInstanse().executeTransaction(realm -> {
                // 持久化存储
                realm.copyToRealmOrUpdate(XinyiApp.authorize);
            });
            //跳转到授权店铺界面
            start(AuthorizeStoreFragment.newInstance(XinyiApp.authorize.realmGet$uid()));
        });
    }

    @Override
    public void failed(String msg) {
        // Sending code 4 makes the handler hide the loading tip before it shows the message, so a
        // failure never leaves the spinner running.
        TableUtil.function_sendHandlerMsg(mHandler,msg,4);
    }

    // 选中商户后请求授权
    @Subscribe
    public void getUserMerchant(UserMerchantInfo userMerchantInfo) {
        // The bus calls this when a UserMerchantInfo is posted, as UserMerchantBinder does on a
        // row tap. The merchant's sid and the same unidcode form the request, and the answer comes
        // back through updateAuthorize or failed.
        mAuthorizePresenter.getAuthorize(getContext(),mUnidcode,userMerchantInfo.sid);
    }
}
