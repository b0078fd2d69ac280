/*
 * Builds the settings list of the More page and handles its actions. initView fills idGroupLv with
 * four sections: table and shop-cart settings with the serial-number dialog; data sync; about and
 * exit; print and receipt settings. Page items post a new fragment to AppBus, while the sync, exit
 * and serial items open confirmation or input dialogs. StorePresenter reports back through the
 * IStoreView methods, which only send message codes to FunctionHandler, so the loading dialog and
 * tips are shown on the handler's thread. initData must run before any presenter callback, since
 * it creates the handler and then the presenter.
 */
package com.example.lala.qingshouyin_phone.ui.function;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseFragment;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.common.widget.dialog.SerialDialogBuilder;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeStoreInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TerminalInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.presenter.StorePresenter;
import com.example.lala.qingshouyin_phone.ui.authorize_store.view.IStoreView;
import com.example.lala.qingshouyin_phone.ui.function_about.AboutFragment;
import com.example.lala.qingshouyin_phone.ui.function_print.PrintSettFragment;
import com.example.lala.qingshouyin_phone.ui.function_receipt.ReceiptSettFragment;
import com.example.lala.qingshouyin_phone.ui.function_table.TableSettFragment;
import com.example.lala.qingshouyin_phone.ui.home.MainActivity;
import com.example.lala.qingshouyin_phone.ui.login.bus.LoginServiceMessageBusInfo;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import java.util.List;

/**
 * 更多 -设置 -列表
 */

public class FunctionFragment extends BaseFragment implements IStoreView {


    /**
     * Bound in onCreate by ButterKnife.bind and used by initGroupListView, so initView must run
     * after onCreate.
     */
    @BindView(R.id.id_group_lv)
    QMUIGroupListView idGroupLv;//组列表

    /**
     * Built once in initLoadingView; after that only FunctionHandler shows or hides it.
     */
    private QMUITipDialog mLoadingDialog;
    private StorePresenter mStorePresenter;
    /**
     * Receives every presenter callback as a message. It is null until initData runs, so a
     * callback before then would fail.
     */
    private FunctionHandler mHandler;

    public static FunctionFragment newInstance(){
        return new FunctionFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_function);
        // Binds idGroupLv to the content view set on the line above, so this call must come after
        // setContentView.
        ButterKnife.bind(this,getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        initLoadingView();
        initGroupListView();
    }

    //初始化加载对话框
    private void initLoadingView() {
        mLoadingDialog = TipDialog.getLoadingTip(getContext());
    }

    //初始化组列表
    private void initGroupListView(){
        /** 桌台设置 **/
        QMUICommonListItemView tableSettItem = idGroupLv.createItemView(getString(R.string.functionfragment_item_tablesett));
        tableSettItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        /** 同步数据 **/
        QMUICommonListItemView syncDataItem = idGroupLv.createItemView(getString(R.string.functionfragment_item_syncdata));
        syncDataItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        /** 购物车设置 **/
        QMUICommonListItemView shopCarItem = idGroupLv.createItemView(getString(R.string.functionfragment_item_shopcarsett));
        shopCarItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        /** 打印设置 **/
        QMUICommonListItemView printSettItem = idGroupLv.createItemView(getString(R.string.functionfragment_item_printsett));
        printSettItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        /** 小票设置 **/
        QMUICommonListItemView receiptSettItem = idGroupLv.createItemView(getString(R.string.functionfragment_item_receiptsett));
        receiptSettItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        /** 流水号设置 **/
        QMUICommonListItemView serialSettItem = idGroupLv.createItemView(getString(R.string.functionfragment_item_serialsett));
        serialSettItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        /** 关于程序 **/
        QMUICommonListItemView aboutItem = idGroupLv.createItemView(getString(R.string.functionfragment_item_about));
        aboutItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        /** 退出 **/
        QMUICommonListItemView exitItem = idGroupLv.createItemView(getString(R.string.functionfragment_item_exit));
        // Only the exit item gets a custom text color and gravity.
        exitItem.getTextView().setTextColor(getResources().getColor(R.color.order_goodslist_goodsprice_bg));
        exitItem.setGravity(14);
        exitItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        // Sections appear in the order they are added. The print and receipt items are created
        // earlier but end up in the last section, below about and exit.
        QMUIGroupListView.newSection(getContext())
                .addItemView(tableSettItem, view -> {
                    // Posts a new TableSettFragment instance to AppBus; this fragment does not
                    // open the page itself.
                    AppBus.getInstanse().post(TableSettFragment.newInstance());
                })
                .addItemView(shopCarItem, view -> {
                    AppBus.getInstanse().post(ShopCarSettFragment.newInstance());
                })
                .addItemView(serialSettItem,view -> {
                    showSerialSettDialog();
                })
                .addTo(idGroupLv);

        QMUIGroupListView.newSection(getContext())
                .addItemView(syncDataItem,view -> {
                    showSyncDataDialog();
                })
                .addTo(idGroupLv);

        QMUIGroupListView.newSection(getContext())
                .addItemView(aboutItem,view -> {
                    AppBus.getInstanse().post(AboutFragment.newInstance());
                })
                .addItemView(exitItem, view -> {
                    showExitDialog();
                })
                .addTo(idGroupLv);

        QMUIGroupListView.newSection(getContext())
                .addItemView(printSettItem, view -> AppBus.getInstanse().post(PrintSettFragment.newInstance()))
                .addItemView(receiptSettItem, view -> AppBus.getInstanse().post(ReceiptSettFragment.newInstance()))
                .addTo(idGroupLv);

    }

    @Override
    public void initData() {
        super.initData();
        // The handler is created before the presenter, so any callback the presenter makes finds
        // mHandler already set. new Handler() with no argument binds to the Looper of the thread
        // that runs initData.
        initHandler();
        initPresenter();
    }

    private void initHandler(){
        mHandler = new FunctionHandler();
    }


    //初始化Presenter
    private void initPresenter(){
        mStorePresenter = new StorePresenter(this);
    }

    @Override
    public void updateStoreList(List<AuthorizeStoreInfo> storeList) {

    }

    @Override
    public void updateTerminalList(List<TerminalInfo> terminalList) {

    }

    @Override
    public void newTeraminl(TerminalInfo terminal) {

    }

    @Override
    public void authorizationTerminalListComplete() {

    }

    @Override
    public void showLoading() {
        // Does not touch the dialog itself. FunctionHandler shows it when it handles the message,
        // so the presenter may call this from its own thread while the dialog is shown on the
        // handler's thread.
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_SHOWLOADING);
    }

    @Override
    public void hideLoading() {
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_HIDELOADING);
    }

    @Override
    public void synchroDataComplete() {
        // Sync completion goes through FUNCTION_SYNCDATA, which the handler turns into a second,
        // FUNCTION_SUCCESS message carrying the completion text.
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_SYNCDATA);
    }

    @Override
    public void failed(String msg) {
        // The handler's FUNCTION_FAILED case reads the text from msg.obj, so the message must
        // carry it there.
        TableUtil.function_sendHandlerMsg(mHandler, msg, TableUtil.FUNCTION_FAILED);
    }

    //对话框 同步数据确认
    private void showSyncDataDialog(){
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.dialog_title))
                .setMessage(getString(R.string.dialog_syncdata_text))
                .addAction(getString(R.string.dialog_cancel),(dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(0,getString(R.string.dialog_sure), QMUIDialogAction.ACTION_PROP_NEGATIVE,(dialog, index) -> {
                    dialog.dismiss();
                    // Posts the "#cache:updateall" command to AppBus and then finishes the host
                    // activity. The sync itself runs wherever that bus message is handled.
                    AppBus.getInstanse().post(new LoginServiceMessageBusInfo("#cache:updateall"));
                    getActivity().finish();
                })
                .show();
    }

    //对话框退出确认
    private void showExitDialog(){
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setTitle(getString(R.string.dialog_title))
                .setMessage(getString(R.string.dialog_exit_text))
                .addAction(getString(R.string.dialog_cancel),(dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(0,getString(R.string.dialog_sure), QMUIDialogAction.ACTION_PROP_NEGATIVE,(dialog, index) -> {
                    dialog.dismiss();
                    // Finishes the activity through the static MainActivity.mInstance rather than
                    // getActivity(), so this depends on that field being set.
                    MainActivity.mInstance.finish();
                })
                .show();
    }

    //对话框 流水号设置
    private void showSerialSettDialog(){
        SerialDialogBuilder serialDialogBuilder = new SerialDialogBuilder(getActivity());
        // Both fields come from the builder and are read inside the confirm action when it runs.
        EditText startEditText = serialDialogBuilder.getStartEditText();
        EditText endEditText = serialDialogBuilder.getEndEditText();


        serialDialogBuilder
                .setTitle(getString(R.string.functionfragment_seraildialog_title))

                .addAction(getResources().getString(R.string.dialog_cancel), (dialog, index) -> {
                    QMUIKeyboardHelper.hideKeyboard(startEditText);
                    dialog.dismiss();
                })
                .addAction(getResources().getString(R.string.dialog_sure), (dialog, index) -> {
                    // An empty error means the input passed every check; otherwise it holds the
                    // message of the first check that failed.
                    String error = "";
                    String startText = startEditText.getText().toString().trim();
                    String endText = endEditText.getText().toString().trim();

                    try{
                        // The checks run in order: empty, not positive, start above end, start
                        // equal to end. For example, start 5 with end 3 gives the greater-than
                        // tip, start 10 with end 10 gives the equal tip, and start 0 gives the
                        // below-one tip.
                        if (TextUtils.isEmpty(startText) || TextUtils.isEmpty(endText)){
                            error = "起始流水号或结束流水号不能为空";
                        }else if (Integer.valueOf(startText) <= 0 || Integer.valueOf(endText) <= 0){
                            error = getString(R.string.functionfragment_serialdialog_ltone_tip);
                        }else if (Integer.valueOf(startText) > Integer.valueOf(endText)){
                            error = getString(R.string.functionfragment_serialdialog_gt_tip);
                        }else if (startText.equals(endText)){
                            error = getString(R.string.functionfragment_serialdialog_eq_tip);
                        }
                    }catch (NumberFormatException e){
                        error = getString(R.string.functionfragment_serialdialog_notconform_tip);
                        e.printStackTrace();
                    }

                    if (TextUtils.isEmpty(error)){
                        // One Realm transaction writes the terminal's start and end serial numbers
                        // and resets the current serial counter to the start value.
                        // copyToRealmOrUpdate writes the in-memory XinyiApp objects back to their
                        // stored rows.
                        AppRealm.getInstanse().executeTransaction(realm -> {
                            XinyiApp.terminal.realmSet$serialnumber(Integer.valueOf(startText));
                            XinyiApp.terminal.realmSet$endserialnumber(Integer.valueOf(endText));
                            realm.copyToRealmOrUpdate(XinyiApp.terminal);

                            XinyiApp.serial.realmSet$serial(Integer.valueOf(startText));
                            realm.copyToRealmOrUpdate(XinyiApp.serial);
                        });
                        // The keyboard is hidden and the dialog closed only on success. On failure
                        // a tip is shown and the dialog stays open for correction.
                        QMUIKeyboardHelper.hideKeyboard(startEditText);
                        dialog.dismiss();
                    }else{
                        TipDialog.showFailedTip(getContext(),error);
                    }
                })
                .show();
        // Opens the keyboard on the start field once the dialog is shown.
        QMUIKeyboardHelper.showKeyboard(startEditText,true);
    }


    /**
     * Runs on the Looper the handler was created with. Each case maps a message code sent by the
     * callbacks above to a dialog action.
     */
    private class FunctionHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case TableUtil.FUNCTION_SHOWLOADING:
                    mLoadingDialog.show();
                    break;
                case TableUtil.FUNCTION_HIDELOADING:
                    mLoadingDialog.hide();
                    break;
                case TableUtil.FUNCTION_SUCCESS://弹出成功对话框
                    // The success and failed cases call msg.obj.toString(), so those messages must
                    // carry their text as the object.
                    TipDialog.showSuccessTip(getContext(),msg.obj.toString().trim());
                    break;
                case TableUtil.FUNCTION_FAILED://弹出失败对话框
                    TipDialog.showFailedTip(getContext(),msg.obj.toString().trim());
                    break;
                case TableUtil.FUNCTION_SYNCDATA://同步数据完成，提示成功
                    // Sends a new message through the same handler, so the success tip is shown
                    // when that later message is handled, not at once.
                    TableUtil.function_sendHandlerMsg(mHandler,getString(R.string.syncdata_complete),TableUtil.FUNCTION_SUCCESS);
                    break;
            }
        }
    }

}
