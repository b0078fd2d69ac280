/*
 * Shows the tables of one area in a two-column grid and lets the user act on a table through a
 * bottom sheet whose entries depend on the table's status and lock flag. Presenter callbacks,
 * TableUtil helpers, Otto subscribers and activity results never touch the widgets directly: they
 * update the global lists in XinyiApp or mTabList and post message codes to TableHandler, which
 * shows dialogs, posts bus events and starts the order and checkout screens. A pull refresh calls
 * the presenter, whose updateTableList posts FUNCTION_REFRESHLIST; that sends a TableListBusInfo,
 * and getTableList answers it with FUNCTION_UPDATELIST, which refills the adapter. initView must
 * run before initData, because initTableList uses the adapter built in initRecyclerView.
 */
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

    /**
     * Area id read from the "staid" argument; every rebuild of mTabList filters the global table
     * data by it.
     */
    private int mStaid;
    /**
     * Replaced as a whole by TableUtil calls wherever a change is reported, and handed to the
     * adapter only when FUNCTION_UPDATELIST is handled.
     */
    private List<TableInfo> mTabList;
    private TableListAdapter mTableListAdapter;
    private QMUITipDialog mLoadingDialog;
    /**
     * Created in initData; showLoading, hideLoading, failed and the bus subscribers dereference
     * it, so none of them may run before initData.
     */
    private TableHandler mHandler;
    private TablePresenter mTablePresenter;

    /**
     * Sets no arguments, so the caller must supply a bundle with an int "staid", because
     * initTableList reads it through getArguments.
     */
    public static TableListFragment newInstance(){
        return new TableListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tablelist);
        // Fills the three @BindView fields through TableListFragment_ViewBinding; the init methods
        // called later rely on them being set.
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
        // The span count of 2 must match the 2 given to GridSpacingItemDecoration below, or the
        // spacing is worked out for the wrong number of columns.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 2);
        idRv.setLayoutManager(mGridLayoutManager);

        idRv.addItemDecoration(new GridSpacingItemDecoration(2,getResources().getDimensionPixelSize(R.dimen._5dp), true));
        idRv.setHasFixedSize(true);
        idRv.setAdapter(mTableListAdapter);
        setRecyclerNoAnimator(idRv);
    }

    private void initLoadingView() {
        // Built once here and reused by the show, hide and failure cases in TableHandler.
        mLoadingDialog = TipDialog.getLoadingTip(getContext());
    }

    private void initEmptyView() {
        idEmpty.show(getString(R.string.tablelistfragment_emptyview_title_text), getString(R.string.tablelistfragment_emptyview_detail_text));
    }

    @Override
    public void initData() {
        super.initData();
        // A Handler built without a Looper attaches to the calling thread's Looper, so every
        // message is handled on the thread that runs initData.
        mHandler = new TableHandler();
        initTableList();
    }

    private void initTableList() {
        // getInt returns 0 when the key is absent.
        mStaid = getArguments().getInt("staid");
        mTablePresenter = new TablePresenter(this);

        mTableListAdapter.setOnItemClickListener(this);
        // Reads the current global table data for this area; an empty result keeps the empty view
        // visible and sets its texts again.
        mTabList = TableUtil.getTableDataForStaid(mStaid);
        mTableListAdapter.setDataList(mTabList);
        if(mTabList.size() > 0){
            idEmpty.hide();
        }else {
            initEmptyView();
        }
    }

    @Override
    public void showLoading() {
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_SHOWLOADING);
    }

    @Override
    public void hideLoading() {
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_HIDELOADING);
    }

    @Override
    public void updateTableList(List<TableResultInfo> tablelist) {
        // Before the server result is swapped in, each table in the old global list is set back to
        // free unless it is disabled.
        for(TableInfo info :XinyiApp.tableList) {
            info.status = info.status == TableUtil.TYPE_PISABLE ? TableUtil.TYPE_PISABLE : TableUtil.TYPE_FREE;
        }
        // Unlike updateTableLockList, this passes -1 rather than mStaid and stores the result as
        // the new global list; filtering by area happens later in getTableList.
        XinyiApp.tableList = TableUtil.updateTableStatus(-1,tablelist);
        // Posts a bus event instead of refreshing directly, so every subscribed list, this one
        // included, re-reads the new global data.
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_REFRESHLIST);
    }

    //锁定当前桌台
    @Override
    public void updateTableLockList(List<LockResultInfo> tableresultlist) {
        // Applies the lock results to this area's tables and queues the adapter refresh on the
        // handler.
        mTabList = TableUtil.updateTableLuckStatus(mStaid, tableresultlist);
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_UPDATELIST);
    }

    @Override
    public void updateOrderTableList(List<TableResultInfo> tablelist) {
        // Only logs the size; the result is not applied to any list.
        Log.d("updateOrderTableList:", tablelist.size() +"");

    }

    @Override
    public void failed(String errormessage) {
        // Routed through the handler so that the loading dialog is hidden and the tip is shown on
        // the handler's thread.
        TableUtil.function_sendHandlerMsg(mHandler, errormessage, TableUtil.FUNCTION_FAILED);
    }

    @Override
    public void onRefresh() {
        // The pull spinner stops only in FUNCTION_HIDELOADING, that is, when hideLoading is
        // called.
        mTablePresenter.getTableList(getContext(), false);
    }

    @Override
    public void onItemClick(int position, View view) {
        // Highlights the tapped position in the adapter before the sheet opens.
        mTableListAdapter.setSelection(position);
        TableInfo info = mTableListAdapter.getItem(position);
        Log.d("onItemClick: ", info.name + info.status);

        String[] operationList = TableUtil.getTablePperationList(getContext(), info);
        // An empty operation list means the table offers no action, so a tip is shown and no sheet
        // opens.
        if(operationList.length <= 0){
            TipDialog.showInfoTip(getContext(), getString(R.string.tablelistfragment_tablepisable_tip));
            return;
        }

        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
        for(String operation : operationList){
            builder.addItem(operation);
        }
        // The index is a position in operationList, so its meaning depends on status and on the
        // list's length. Reordering the items from getTablePperationList changes which action each
        // index runs.
        builder.setOnSheetItemClickListener((dialog, itemView, index, tag) -> {
            dialog.dismiss();
            // info and operationList are locals captured at tap time, so the chosen action uses
            // that status even if a refresh replaces mTabList while the sheet is open.
            switch (info.status){
                case TableUtil.TYPE_FREE:
                    switch (index){
                        case 0:
                            TableUtil.function_openTable(getContext(),mHandler, info);
                            break;

                        case 1:
                            // Index 1 unlocks only when the list has three entries and the table
                            // is locked (for example open, unlock, details); otherwise index 1
                            // shows details, as in a two-entry list.
                            if(operationList.length == 3 && info.locked == TableUtil.LOCKED){
                                //桌台解锁
                                TableUtil.function_setTableLock(getContext(), mHandler, info.stid, TableUtil.UNLOCKED, ()->{});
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

                case TableUtil.TYPE_FOOD:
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
                            // Same rule with five entries: a locked food table gets unlock at
                            // index 3 and details at index 4, while with four entries index 3
                            // shows details.
                            if(operationList.length == 5 && info.locked == TableUtil.LOCKED){
                                //桌台解锁
                                TableUtil.function_setTableLock(getContext(),mHandler, info.stid, TableUtil.UNLOCKED, ()->{});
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

                case TableUtil.TYPE_PENDING:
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

                case TableUtil.TYPE_PISABLE:
                // Disabled tables and status value 4 do nothing; any other status also leaves the
                // switch without action.
                case 4:
                    break;
            }
        }).build().show();
    }


    /**
     * Carries out every UI effect requested by presenter callbacks, TableUtil helpers and bus
     * subscribers; each case reads its inputs from msg.obj or from msg.getData() under TableUtil's
     * keys.
     */
    private class TableHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case TableUtil.FUNCTION_REFRESHLIST:
                    // Answered by getTableList in this fragment, which filters the new global list
                    // by mStaid.
                    AppBus.getInstanse().post(new TableListBusInfo());
                    break;

                case TableUtil.FUNCTION_SHOWLOADING:
                    mLoadingDialog.show();
                    break;

                case TableUtil.FUNCTION_HIDELOADING:
                    // Also ends the pull-to-refresh state, so a load started by pulling and a load
                    // started elsewhere both finish here.
                    idRefreshsh.finishRefresh();
                    mLoadingDialog.hide();
                    break;

                case TableUtil.FUNCTION_FAILED:
                    mLoadingDialog.hide();
                    // Expects the error text in msg.obj; a message without obj would fail on
                    // toString.
                    TipDialog.showFailedTip(getContext(), msg.obj.toString().trim());
                    break;

                case TableUtil.FUNCTION_INFO:
                    TipDialog.showInfoTip(getContext(), msg.obj.toString().trim());
                    break;

                case TableUtil.FUNCTION_UPDATELIST:
                    // mTabList was reassigned before this message was posted, and the adapter gets
                    // whatever list is current when the message is handled.
                    mTableListAdapter.setDataList(mTabList);
                    break;

                //锁定当前桌台成功
                case TableUtil.FUNCTION_SETTABLELOCK:
                    mLoadingDialog.hide();
                    Bundle bundle = msg.getData();
                    // getInt yields 0 for a missing key, and that 0 would then be used as both the
                    // lock flag and the table id.
                    int locked = bundle.getInt(TableUtil.PARAM_LOCKED);
                    int stid = bundle.getInt(TableUtil.PARAM_STID);
                    // Broadcast so that each subscribed list, this one through getTableLockList,
                    // updates that table's lock flag.
                    AppBus.getInstanse().post(new TableLockBusInfo(TableUtil.getUpdateLockData(stid), locked));
                    break;

                //设置有人锁定的桌台
                case TableUtil.FUNCTION_GETTABLELOCK:
                    mLoadingDialog.hide();
                    // Only the first entry of the result is examined; a null list shows nothing.
                    List<LockResultInfo> lockresultlist = (List<LockResultInfo>) msg.getData().getSerializable(TableUtil.PARAM_LOCKRESULTLIST);
                    if(lockresultlist != null){
                        if(lockresultlist.get(0).islock == TableUtil.LOCKED) {
                            AppBus.getInstanse().post(new TableLockBusInfo(TableUtil.getUpdateLockData(lockresultlist.get(0).stid), TableUtil.LOCKED));
                            // The tip is queued as a new FUNCTION_INFO message, so it appears
                            // after this case returns.
                            TableUtil.function_sendHandlerMsg(mHandler, getResources().getString(R.string.tablelistfragment_tip_tablelock), TableUtil.FUNCTION_INFO);
                        }
                    }
                    break;

                case TableUtil.FUNCTION_UPDATETABLE:
                    mLoadingDialog.hide();
                    AppBus.getInstanse().post(new TableListBusInfo());
                    break;

                //设置人数开台
                case TableUtil.FUNCTION_OPENTABLE:
                    //用户未设置人数时进行开台操作
                    TableInfo info = (TableInfo) msg.getData().getSerializable(TableUtil.PARAM_TABLEINFO);
                    // Without table info in the bundle the prompt is skipped entirely.
                    if (info != null) {
                        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
                        // Input is at most three digits on one line with a numeric keyboard;
                        // nowPeopleCheck checks it against maxno on confirm.
                        builder.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        builder.getEditText().setSingleLine();
                        builder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        builder.setTitle("设置人数")
                                .setPlaceholder("输入桌台人数")
                                .addAction("取消", (dialog, index) -> {
                                    // Cancelling sends an unlock for this table and then closes
                                    // the prompt.
                                    TableUtil.function_setTableLock(getContext(),mHandler, info.stid, TableUtil.UNLOCKED, ()->{});
                                    dialog.dismiss();
                                })
                                .addAction("确定", (dialog, index) -> {
                                    // nowPeopleCheck gets the entered text and maxno; its callback
                                    // does the rest and parses that same text as the head count.
                                    TableUtil.nowPeopleCheck(getActivity(),  builder.getEditText().getText(), info.maxno,
                                            result -> {
                                                // onActivityResult later reads status, yujie and
                                                // nowpeople back from this global.
                                                XinyiApp.mCurrentTable = TableUtil.function_getCurTableData(info);
                                                XinyiApp.mCurrentTable.nowpeople = Integer.parseInt(builder.getEditText().getText().toString());

                                                Intent intent = new Intent(getContext(), OrderActivity.class);
                                                // This path passes false and DUNCTION_CONTINUEORDER
                                                // passes true, which tells the two ways into
                                                // OrderActivity apart.
                                                intent.putExtra(TableUtil.PARAM_CONTINUEORDER, false);
                                                // REQUESTCODE_TABLE routes the result back to
                                                // onActivityResult below.
                                                startActivityForResult(intent, TableUtil.REQUESTCODE_TABLE);
                                                getActivity().overridePendingTransition(R.anim.admin_slide_in_right, R.anim.admin_slide_still);
                                                dialog.dismiss();
                                            });
                                }).show();
                    }
                    break;

                case TableUtil.FUNCTION_CHECKOUT:
                    XinyiApp.mCurrentTable = (TableInfo) msg.getData().getSerializable(TableUtil.PARAM_TABLEINFO);
                    // Checkout opens only for a food table with at least one cart item; an empty
                    // cart or any other status shows a tip instead.
                    if(XinyiApp.mCurrentTable.status == TableUtil.TYPE_FOOD){
                        if(XinyiApp.mCurrentTable.shop_car_goods.size() > 0){

                            Intent intent = new Intent(getContext(), CheckOutActivity.class);
                            startActivityForResult(intent, TableUtil.REQUESTCODE_TABLE);
                            getActivity().overridePendingTransition(R.anim.admin_slide_in_right, R.anim.admin_slide_still);

                        }else{
                            TableUtil.function_sendHandlerMsg(mHandler, getResources().getString(R.string.tablelistfragment_tip_orderungoods), TableUtil.FUNCTION_INFO);
                        }
                    }else{
                        TableUtil.function_sendHandlerMsg(mHandler, getString(R.string.tablelistfragment_statuserror_checkout_tip), TableUtil.FUNCTION_INFO);
                    }
                    break;

                case TableUtil.DUNCTION_CONTINUEORDER:
                    // Only a food table may continue ordering; other statuses get a tip.
                    XinyiApp.mCurrentTable = (TableInfo) msg.getData().getSerializable(TableUtil.PARAM_TABLEINFO);
                    if(XinyiApp.mCurrentTable.status == TableUtil.TYPE_FOOD){
                        Intent intent = new Intent(getContext(), OrderActivity.class);
                        intent.putExtra(TableUtil.PARAM_CONTINUEORDER, true);
                        startActivityForResult(intent, TableUtil.REQUESTCODE_TABLE);
                        getActivity().overridePendingTransition(R.anim.admin_slide_in_right, R.anim.admin_slide_still);
                    }else{
                        TableUtil.function_sendHandlerMsg(mHandler, getString(R.string.tablelistfragment_statuserror_continueorder_tip), TableUtil.FUNCTION_INFO);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Like the two subscribers below, this only rebuilds mTabList and leaves the adapter update to
     * the handler.
     */
    @Subscribe
    public void getTableList(TableListBusInfo tableListBusInfo){
        mTabList = TableUtil.getTableDataForStaid(mStaid);
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_UPDATELIST);
    }

    @Subscribe
    public void getTableLockList(TableLockBusInfo tableLockBusInfo){
        // Applies the event's lock flag to the listed tables of this area.
        mTabList = TableUtil.updateTableLuckStatus(mStaid, tableLockBusInfo.getBus_tablelocklist(), tableLockBusInfo.getBus_locked());
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_UPDATELIST);
    }

    @Subscribe
    public void getCleanTableList(TableCleanBusInfo tableCleanBusInfo){
        // Rebuilds this area's list from the event's cleaned tables.
        mTabList = TableUtil.cleanTableList(mStaid, tableCleanBusInfo.getBus_cleantablelist());
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_UPDATELIST);
    }

    /**
     * Required by OnPullListener; offset changes need no handling.
     */
    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the order and checkout screens started here are handled; a null intent
        // ends processing and sends no unlock.
        if(requestCode == TableUtil.REQUESTCODE_TABLE){
            if(data == null)
                return;
            // -1 means no table id came back, and in that case no unlock is sent.
            int stid = data.getIntExtra(TableUtil.PARAM_MSTID,-1);
            switch (resultCode){
                case TableUtil.RESULTCODE_UNLUCK:
                    if(stid != -1){
                        TableUtil.function_setTableLock(getContext(),mHandler, stid, TableUtil.UNLOCKED, ()->{} );
                    }

                    // mIsTip requests an extra message dialog after the unlock request is sent.
                    boolean isTip = data.getBooleanExtra("mIsTip",false);
                    if(isTip){
                        new QMUIDialog.MessageDialogBuilder(getContext())
                                .setTitle(getString(R.string.dialog_title))
                                .setMessage(getString(R.string.tablelistfragment_otherdivice_tip))
                                .addAction(getString(R.string.dialog_sure), (dialog, index) -> dialog.dismiss())
                                .show();
                    }
                    break;

                case TableUtil.RESULTCODE_UPDATETABLE:
                    // These values come from the global current table that was set before the
                    // order or checkout screen started.
                    int status = XinyiApp.mCurrentTable.status;
                    int yujie = XinyiApp.mCurrentTable.yujie;
                    int nowPeople = XinyiApp.mCurrentTable.nowpeople;
                    try {
                        // The unlock is sent from the update's completion callback, posted to the
                        // UI thread.
                        TableUtil.function_updateOrderTable(getContext(), mHandler, XinyiApp.mCurrentTable, status,
                                yujie, nowPeople, TableUtil.MSGTYPE_UPDATETABLE, ()-> getActivity().runOnUiThread(() -> {
                                    if(stid != -1){
                                        TableUtil.function_setTableLock(getContext(),mHandler, stid, TableUtil.UNLOCKED, ()->{} );
                                    }
                                }));
                    } catch (JSONException e) {
                        // A JSONException is only printed, and nothing is shown to the user.
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }
}
