package com.example.lala.qingshouyin_phone.ui.table;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseFragment;
import com.example.lala.qingshouyin_phone.common.interfaces.OnItemClickListener;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.common.widget.recyclerview.GridSpacingItemDecoration;
import com.example.lala.qingshouyin_phone.ui.checkedout.CheckOutActivity;
import com.example.lala.qingshouyin_phone.ui.order.OrderActivity;
import com.example.lala.qingshouyin_phone.ui.table.adapter.TableListAdapter;
import com.example.lala.qingshouyin_phone.ui.table.bus.TableCleanBusInfo;
import com.example.lala.qingshouyin_phone.ui.table.bus.TableListBusInfo;
import com.example.lala.qingshouyin_phone.ui.table.bus.TableLockBusInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.LockResultInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.TableResultInfo;
import com.example.lala.qingshouyin_phone.ui.table.presenter.TablePresenter;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.example.lala.qingshouyin_phone.ui.table.view.ITableView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.json.JSONException;

public class TableListFragment extends BaseFragment implements ITableView,OnItemClickListener, QMUIPullRefreshLayout.OnPullListener{
    @BindView(R.id.id_refresh)
    QMUIPullRefreshLayout idRefreshsh;
    @BindView(R.id.id_rv)
    RecyclerView idRv;
    @BindView(R.id.id_empty)
    QMUIEmptyView idEmpty;

    private int mStaid;
    private List<TableInfo> mTabList;
    private TableListAdapter mTableListAdapter;
    private QMUITipDialog mLoadingDialog;
    private TableHandler mHandler;
    private TablePresenter mTablePresenter;

    public static TableListFragment newInstance(){
        return new TableListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tablelist);
        // Binding needs the content view, so setContentView has to come first.
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        initRefreshView();
        initRecyclerView();
        initLoadingView();
        initEmptyView();

    }

    private void initRefreshView() {
        idRefreshsh.setOnPullListener(this);
    }

    private void initRecyclerView() {
        mTableListAdapter = new TableListAdapter();
        // Two columns, matching the span given to the spacing decoration below.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 2);
        idRv.setLayoutManager(mGridLayoutManager);

        idRv.addItemDecoration(new GridSpacingItemDecoration(2,getResources().getDimensionPixelSize(R.dimen._5dp), true));
        idRv.setHasFixedSize(true);
        idRv.setAdapter(mTableListAdapter);
        setRecyclerNoAnimator(idRv);
    }

    private void initLoadingView() {
        mLoadingDialog = TipDialog.getLoadingTip(getContext());
    }

    private void initEmptyView() {
        idEmpty.show(getString(R.string.tablelistfragment_emptyview_title_text), getString(R.string.tablelistfragment_emptyview_detail_text));
    }

    @Override
    public void initData() {
        super.initData();
        mHandler = new TableHandler();
        initTableList();
    }

    private void initTableList() {
        // The caller must pass arguments holding "staid", since newInstance sets none. getInt
        // yields 0 if the key is missing.
        mStaid = getArguments().getInt("staid");
        mTablePresenter = new TablePresenter(this);

        // This uses the adapter and idEmpty, so initView must have run before initData.
        mTableListAdapter.setOnItemClickListener(this);
        mTabList = TableUtil.getTableDataForStaid(mStaid);
        mTableListAdapter.setDataList(mTabList);
        // The empty view stays up when the station has no tables.
        if(mTabList.size() > 0){
            idEmpty.hide();
        }else {
            initEmptyView();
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

    @Override
    public void updateTableList(List<TableResultInfo> tablelist) {
        for(TableInfo info :XinyiApp.tableList) {
            // Every non-zero status is folded to 1 before the list is replaced, e.g. 2 or 3 become
            // 1 and 0 stays 0, so only statuses the server reports come back as anything other
            // than 1.
            info.status = info.status == 0 ? 0 : 1;
        }
        // This replaces the shared XinyiApp.tableList. Message 6 then posts TableListBusInfo, and
        // getTableList reloads mTabList from it.
        XinyiApp.tableList = TableUtil.updateTableStatus(-1,tablelist);
        mHandler.sendEmptyMessage(6);
    }

    //锁定当前桌台
    @Override
    public void updateTableLockList(List<LockResultInfo> tableresultlist) {
        // The lock results are merged for this station only, then handed to the adapter through
        // code 7.
        mTabList = TableUtil.updateTableLuckStatus(mStaid, tableresultlist);
        mHandler.sendEmptyMessage(7);
    }

    @Override
    public void updateOrderTableList(List<TableResultInfo> tablelist) {
        Log.d("updateOrderTableList:", tablelist.size() +"");

    }

    @Override
    public void failed(String errormessage) {
        // Code 4 carries the message as msg.obj and hides the loading dialog before the tip.
        TableUtil.function_sendHandlerMsg(mHandler, errormessage, 4);
    }

    @Override
    public void onRefresh() {
        mTablePresenter.getTableList(getContext(), false);
    }

    @Override
    public void onItemClick(int position, View view) {
        mTableListAdapter.setSelection(position);
        TableInfo info = mTableListAdapter.getItem(position);
        Log.d("onItemClick: ", info.name + info.status);

        String[] ppationlist = TableUtil.getTablePperationList(getContext(), info);
        // An empty operation list means the table can't be acted on. The tip replaces the sheet.
        if(ppationlist.length <= 0){
            TipDialog.showInfoTip(getContext(), getString(R.string.tablelistfragment_tablepisable_tip));
            return;
        }

        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
        for(String ppation : ppationlist){
            builder.addItem(ppation);
        }
        // The index is a position in ppationlist, so its meaning depends on status and on the
        // list's length. Reordering the items from getTablePperationList changes which action each
        // index runs.
        builder.setOnSheetItemClickListener((dialog, itemView, index, tag) -> {
            dialog.dismiss();
            switch (info.status){
                case 1:
                    switch (index){
                        case 0:
                            TableUtil.function_openTable(getContext(),mHandler, info);
                            break;

                        case 1:
                            // With status 1, a three-item list on a locked table puts unlock at
                            // index 1. Otherwise index 1 opens details.
                            if(ppationlist.length == 3 && info.locked == 1){
                                //桌台解锁
                                TableUtil.function_setTableLock(getContext(), mHandler, info.stid, 0, ()->{});
                            }else{
                                TableUtil.function_startdetails(info);
                            }
                            break;

                        case 2:
                            TableUtil.function_startdetails(info);
                            break;

                        default:
                            break;
                    }
                    break;

                case 2:
                    switch (index){
                        case 0:
                            //添加菜品
                            TableUtil.function_ContinueOrder(getContext(), mHandler, info);
                            break;

                        case 1:
                            //预结账
                            TableUtil.function_preTable(getContext(), mHandler, info);
                            break;

                        case 2:
                            //结账
                            TableUtil.fucntion_Checkout(getContext(), mHandler, info);
                            break;

                        case 3:
                            // With status 2, a five-item list on a locked table puts unlock at
                            // index 3. Otherwise index 3 opens details.
                            if(ppationlist.length == 5 && info.locked == 1){
                                //桌台解锁
                                TableUtil.function_setTableLock(getContext(),mHandler, info.stid, 0, ()->{});
                            }else{
                                TableUtil.function_startdetails(info);
                            }
                            break;

                        case 4:
                            //查看桌台详情
                            TableUtil.function_startdetails(info);
                            break;

                        default:
                            break;
                    }
                    break;

                case 3:
                    switch (index){
                        case 0:
                            //清台并且开台
                            TableUtil.function_clearAndOpenTable(getContext(), mHandler, info);
                            break;

                        case 1:
                            //清台
                            TableUtil.function_cleanTable(getContext(), mHandler, info);
                            break;

                        case 2:
                            //查看详情
                            TableUtil.function_startdetails(info);
                            break;

                        default:
                            break;
                    }
                    break;

                // Statuses 0 and 4 take no action even when a menu was shown.
                case 0:
                case 4:
                    break;
            }
        }).build().show();
    }


    /**
     * Presenter callbacks only send codes here, so all dialog, adapter and navigation work runs on
     * the thread whose Looper this handler took when initData created it. Codes 1, 2, 4 and 5
     * drive the loading dialog and tips. Code 7 pushes mTabList to the adapter.
     */
    private class TableHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 6:
                    AppBus.getInstanse().post(new TableListBusInfo());
                    break;

                case 1:
                    mLoadingDialog.show();
                    break;

                case 2:
                    // Both a pull refresh and a loading dialog end on code 2, so both are closed
                    // together.
                    idRefreshsh.finishRefresh();
                    // hide() rather than dismiss() keeps the single dialog reusable for the next
                    // code 1.
                    mLoadingDialog.hide();
                    break;

                case 4:
                    mLoadingDialog.hide();
                    // Code 4 expects msg.obj to hold the error text.
                    TipDialog.showFailedTip(getContext(), msg.obj.toString().trim());
                    break;

                case 5:
                    TipDialog.showInfoTip(getContext(), msg.obj.toString().trim());
                    break;

                case 7:
                    mTableListAdapter.setDataList(mTabList);
                    break;

                //锁定当前桌台成功
                case 12:
                    mLoadingDialog.hide();
                    Bundle mbundle = msg.getData();
                    // Bundle.getInt returns 0 for a missing key, so a missing "Locked" reads as
                    // unlocked.
                    int locked = mbundle.getInt("Locked");
                    int stid = mbundle.getInt("Stid");
                    AppBus.getInstanse().post(new TableLockBusInfo(TableUtil.getUpdateLockData(stid), locked));
                    break;

                //设置有人锁定的桌台
                case 11:
                    mLoadingDialog.hide();
                    // Only the first entry is examined. A null list is ignored.
                    List<LockResultInfo> lockresultlist = (List<LockResultInfo>) msg.getData().getSerializable("LockResultList");
                    if(lockresultlist != null){
                        if(lockresultlist.get(0).islock == 1) {
                            AppBus.getInstanse().post(new TableLockBusInfo(TableUtil.getUpdateLockData(lockresultlist.get(0).stid), 1));
                            // The tip goes back through this handler as code 5 rather than being
                            // shown directly.
                            TableUtil.function_sendHandlerMsg(mHandler, getResources().getString(R.string.tablelistfragment_tip_tablelock), 5);
                        }
                    }
                    break;

                case 10:
                    mLoadingDialog.hide();
                    AppBus.getInstanse().post(new TableListBusInfo());
                    break;

                //设置人数开台
                case 13:
                    //用户未设置人数时进行开台操作
                    TableInfo info = (TableInfo) msg.getData().getSerializable("TableInfo");
                    if (info != null) {
                        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
                        QMUIDialog.EditTextDialogBuilder finalBuilder = builder;
                        // Three characters with a number input type limit the count to at most
                        // 999.
                        builder.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        builder.getEditText().setSingleLine();
                        builder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        builder.setTitle("设置人数")
                                .setPlaceholder("输入桌台人数")
                                .addAction("取消", (dialog, index) -> {
                                    // Cancelling the open releases the table's lock (0).
                                    TableUtil.function_setTableLock(getContext(),mHandler, info.stid, 0, ()->{});
                                    dialog.dismiss();
                                })
                                .addAction("确定", (dialog, index) -> {
                                    TableUtil.nowPeopleCheck(getActivity(),  finalBuilder.getEditText().getText(), info.maxno,
                                            result -> {
                                                XinyiApp.mCurrentTable = TableUtil.function_getCurTableData(info);
                                                // Integer.parseInt throws on empty or non-numeric
                                                // text. It runs only inside the nowPeopleCheck
                                                // callback.
                                                XinyiApp.mCurrentTable.nowpeople = Integer.parseInt(finalBuilder.getEditText().getText().toString());

                                                Intent intent = new Intent(getContext(), OrderActivity.class);
                                                // false marks a fresh open. Code 15 sends true to
                                                // continue an existing order.
                                                intent.putExtra("contentueOrder", false);
                                                // Request code 3 is shared with checkout and
                                                // continue-order, so onActivityResult handles all
                                                // three.
                                                startActivityForResult(intent, 3);
                                                getActivity().overridePendingTransition(R.anim.admin_slide_in_right, R.anim.admin_slide_still);
                                                dialog.dismiss();
                                            });
                                }).show();
                    }
                    break;

                case 14:
                    XinyiApp.mCurrentTable = (TableInfo) msg.getData().getSerializable("TableInfo");
                    // Checkout needs status 2 and at least one cart item. Otherwise an info tip is
                    // shown as code 5.
                    if(XinyiApp.mCurrentTable.status == 2){
                        if(XinyiApp.mCurrentTable.shop_car_goods.size() > 0){

                            Intent intent = new Intent(getContext(), CheckOutActivity.class);
                            startActivityForResult(intent, 3);
                            getActivity().overridePendingTransition(R.anim.admin_slide_in_right, R.anim.admin_slide_still);

                        }else{
                            TableUtil.function_sendHandlerMsg(mHandler, getResources().getString(R.string.tablelistfragment_tip_orderungoods), 5);
                        }
                    }else{
                        TableUtil.function_sendHandlerMsg(mHandler, getString(R.string.tablelistfragment_statuserror_checkout_tip), 5);
                    }
                    break;

                case 15:
                    XinyiApp.mCurrentTable = (TableInfo) msg.getData().getSerializable("TableInfo");
                    // Continuing an order is allowed only at status 2.
                    if(XinyiApp.mCurrentTable.status == 2){
                        Intent intent2 = new Intent(getContext(), OrderActivity.class);
                        intent2.putExtra("contentueOrder", true);
                        startActivityForResult(intent2, 3);
                        getActivity().overridePendingTransition(R.anim.admin_slide_in_right, R.anim.admin_slide_still);
                    }else{
                        TableUtil.function_sendHandlerMsg(mHandler, getString(R.string.tablelistfragment_statuserror_continueorder_tip), 5);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Bus handlers run only while this fragment is registered on AppBus. Each rebuilds mTabList
     * and routes the adapter update through code 7.
     */
    @Subscribe
    public void getTableList(TableListBusInfo tableListBusInfo){
        mTabList = TableUtil.getTableDataForStaid(mStaid);
        mHandler.sendEmptyMessage(7);
    }

    @Subscribe
    public void getTableLockList(TableLockBusInfo tableLockBusInfo){
        mTabList = TableUtil.updateTableLuckStatus(mStaid, tableLockBusInfo.getBus_tablelocklist(), tableLockBusInfo.getBus_locked());
        mHandler.sendEmptyMessage(7);
    }

    @Subscribe
    public void getCleanTableList(TableCleanBusInfo tableCleanBusInfo){
        mTabList = TableUtil.cleanTableList(mStaid, tableCleanBusInfo.getBus_cleantablelist());
        mHandler.sendEmptyMessage(7);
    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 3){
            // Without result data there is no table id to unlock.
            if(data == null)
                return;
            // -1 means no table id was returned, and then no unlock is sent.
            int mStid = data.getIntExtra("mStid",-1);
            switch (resultCode){
                case 2:
                    if(mStid != -1){
                        // Result 2 releases the table's lock (0) and may warn that another device
                        // is involved.
                        TableUtil.function_setTableLock(getContext(),mHandler, mStid, 0, ()->{} );
                    }

                    boolean mIsTip = data.getBooleanExtra("mIsTip",false);
                    if(mIsTip){
                        new QMUIDialog.MessageDialogBuilder(getContext())
                                .setTitle(getString(R.string.dialog_title))
                                .setMessage(getString(R.string.tablelistfragment_otherdivice_tip))
                                .addAction(getString(R.string.dialog_sure), (dialog, index) -> dialog.dismiss())
                                .show();
                    }
                    break;

                case 4:
                    // Result 4 resends the current table's status, yujie and head count. The
                    // unlock runs only from the update callback, posted to the UI thread.
                    int tag = XinyiApp.mCurrentTable.status;
                    int yujie = XinyiApp.mCurrentTable.yujie;
                    int mPeoNum = XinyiApp.mCurrentTable.nowpeople;
                    try {
                        TableUtil.function_updateOrderTable(getContext(), mHandler, XinyiApp.mCurrentTable, tag,
                                yujie, mPeoNum, 2, ()-> getActivity().runOnUiThread(() -> {
                                    if(mStid != -1){
                                        TableUtil.function_setTableLock(getContext(),mHandler, mStid, 0, ()->{} );
                                    }
                                }));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }
}
