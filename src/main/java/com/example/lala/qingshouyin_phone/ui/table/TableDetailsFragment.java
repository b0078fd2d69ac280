/*
 * Shows one table's details as a single grouped list, filled once from the TableInfo passed to
 * newInstance. When the table's status is TableUtil.TYPE_FOOD, a background thread recomputes the
 * text for tableUserTimeItem every second and hands it to a Handler, which writes it into that
 * row. onDestroy clears the flag that keeps that loop running. For any other status the row gets a
 * fixed default text instead.
 */
package com.example.lala.qingshouyin_phone.ui.table;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.base.BaseBackFragment;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

/**
 * description：桌台信息详情
 */
public class TableDetailsFragment extends BaseBackFragment {

    @BindView(R.id.id_topbar)
    QMUITopBar idTopbar;
    @BindView(R.id.id_group_lv)
    QMUIGroupListView idGroupLv;

    /**
     * newInstance passes the table in the fragment's arguments, read back in onCreate, so each
     * instance shows its own table, also when the system recreates it.
     */
    private TableInfo mTableInfo;

    public static TableDetailsFragment newInstance(TableInfo tableInfo) {
        TableDetailsFragment fragment = new TableDetailsFragment();
        Bundle bundle = new Bundle();
        // The key "mTableInfo" must match the one read back in onCreate.
        bundle.putSerializable("mTableInfo", tableInfo);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only newInstance sets the arguments; an instance built any other way gets null here, and
        // this line throws a NullPointerException.
        mTableInfo = (TableInfo) getArguments().getSerializable("mTableInfo");
        setContentView(R.layout.layout_grouplist);
        // Binding needs the layout from setContentView above, because ButterKnife looks the views
        // up in getContentView().
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the update loop: the thread leaves it at its next check, at most one sleep interval
        // (about one second) later. It does nothing when the thread was never started.
        flag = false;
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        initGroupListView();
    }

    /**
     * 初始化头部栏
     */
    private void initTopBar() {
        setBackTopBar(idTopbar, getString(R.string.tabledetailsfragment_topbar_title));
    }

    /**
     * Pause in milliseconds between two updates of the time row.
     */
    private final int SLEEPTIME = 1000;
    private boolean flag = true;
    /**
     * Created with the fragment but started only in initGroupListView; a Thread can be started
     * only once, so that method must run at most once per instance. Item views may only be changed
     * on the thread that owns them, so the loop sends the text to mHandler instead of setting it
     * here.
     */
    private Thread mUpdateTimeThread = new Thread(() -> {
        while (flag) {
            try {
                //时间更新
                String userTime = TableUtil.getTableUserTime(getContext(), mTableInfo.original_time);
                Message msg = new Message();
                msg.what = TableUtil.FUNCTION_UPDATEUSERTIME;
                msg.obj = userTime;
                this.mHandler.sendMessage(msg);
                // An interrupt only cuts the current sleep short; the catch below logs it, and the
                // loop goes on while flag is true.
                Thread.sleep(SLEEPTIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    });

    private QMUICommonListItemView tableUserTimeItem;
    /**
     * No looper is given, so messages are handled on the thread that creates the fragment, not on
     * the update thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TableUtil.FUNCTION_UPDATEUSERTIME) {
                // Appending "" turns the posted String into the row text; a null obj would show as
                // "null".
                tableUserTimeItem.setDetailText(msg.obj + "");
            }
        }
    };

    /**
     * 初始化分组列表
     */
    private void initGroupListView() {
        //桌台sid
        QMUICommonListItemView tableStidItem = idGroupLv.createItemView(getString(R.string.tabledetaildfragment_item_tablestid));
        tableStidItem.setDetailText(mTableInfo.sno + "");
        //所属区域
        QMUICommonListItemView tableAreaItem = idGroupLv.createItemView(getString(R.string.tabledetaildfragment_item_tablearea));
        tableAreaItem.setDetailText(TableUtil.getTableAreaInfo(mTableInfo.staid).realmGet$sname());
        //名称
        QMUICommonListItemView tableNameItem = idGroupLv.createItemView(getString(R.string.tabledetaildfragment_item_tablename));
        tableNameItem.setDetailText(mTableInfo.name);
        //人数范围
        QMUICommonListItemView tableMaxNoItem = idGroupLv.createItemView(getString(R.string.tabledetaildfragment_item_tablemaxno));
        tableMaxNoItem.setDetailText(mTableInfo.maxno + "");
        //状态
        QMUICommonListItemView tableStatusItem = idGroupLv.createItemView(getString(R.string.tabledetaildfragment_item_tablestatus));
        tableStatusItem.setDetailText(TableUtil.getTableStatus(getContext(), mTableInfo));
        //最低消费
        QMUICommonListItemView tableMinPriceItem = idGroupLv.createItemView(getString(R.string.tabledetaildfragment_item_tableminprice));
        tableMinPriceItem.setDetailText(mTableInfo.minprice + "");
        //开单时间
        String defaultOriginalTime = getResources().getString(R.string.tabledetailsfragment_value_defaultoriginaltime);
        QMUICommonListItemView tableOriginalTimeItem = idGroupLv.createItemView(getString(R.string.tabledetaildfragment_item_tableoriginaltime));
        // Shows only the part after the last space, e.g. "x 12:30:00" gives "12:30:00". With no
        // space, lastIndexOf returns -1 and the whole string is shown; null or empty falls back to
        // the default text.
        tableOriginalTimeItem.setDetailText(!TextUtils.isEmpty(mTableInfo.original_time) ? mTableInfo.original_time.substring(mTableInfo.original_time.lastIndexOf(" ") + 1) : defaultOriginalTime);
        //就餐时长
        String defaultUserTime = getResources().getString(R.string.tabledetailsfragment_value_defaultusertime);
        // Assigned before the thread is started below, so mHandler never finds this field null.
        tableUserTimeItem = idGroupLv.createItemView(getString(R.string.tabledetaildfragment_item_tableusertime));

        if (mTableInfo.status == TableUtil.TYPE_FOOD) { //就餐状态
            //启动刷新时间线程
            mUpdateTimeThread.start();
        } else {
            tableUserTimeItem.setDetailText(defaultUserTime);
        }
        // Both totals stay 0.0 when the table has no order, so those rows show "0.0" instead of
        // reading from a null order.
        double hjprice = 0.0;
        double yingshouprice = 0.0;
        if (mTableInfo.order != null) {
            //订单总价
            hjprice = mTableInfo.order.hjprice;
            yingshouprice = mTableInfo.order.yingshouprice;
        }
        //扫码点餐人数
        QMUICommonListItemView tableNowPeopleItem = idGroupLv.createItemView(getString(R.string.tabledetaildfragment_item_tablenowpeople));
        tableNowPeopleItem.setDetailText(mTableInfo.nowpeople + "");
        //合计金额
        QMUICommonListItemView tableHjPriceItem = idGroupLv.createItemView(getString(R.string.tabledetaildfragment_item_tablehjprice));
        // Appending "" to a double uses Java's default format, e.g. 0 becomes "0.0" and 12.5 stays
        // "12.5".
        tableHjPriceItem.setDetailText(hjprice + "");
        //开台费用
        QMUICommonListItemView tableRoomFeesItem = idGroupLv.createItemView(getString(R.string.tabledetaildfragment_item_tableroomfees));
        tableRoomFeesItem.setDetailText(mTableInfo.roomfees + "");
        //服务费
        QMUICommonListItemView tableServiceFeeItem = idGroupLv.createItemView(getString(R.string.tabledetaildfragment_item_tableservicefee));
        tableServiceFeeItem.setDetailText(mTableInfo.servicefee + "");
        //应收金额
        QMUICommonListItemView tableYingShouPriceItem = idGroupLv.createItemView(getString(R.string.tabledetaildfragment_item_tableyingshouprice));
        tableYingShouPriceItem.setDetailText(yingshouprice + "");

        //列表项点击事件
        View.OnClickListener onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        // The rows appear in the order they are added; addTo attaches the finished section to
        // idGroupLv.
        QMUIGroupListView.newSection(getContext())
                .addItemView(tableStidItem, onItemClickListener)
                .addItemView(tableAreaItem, onItemClickListener)
                .addItemView(tableNameItem, onItemClickListener)
                .addItemView(tableMaxNoItem, onItemClickListener)
                .addItemView(tableStatusItem, onItemClickListener)
                .addItemView(tableMinPriceItem, onItemClickListener)
                .addItemView(tableOriginalTimeItem, onItemClickListener)
                .addItemView(tableUserTimeItem, onItemClickListener)
                .addItemView(tableNowPeopleItem, onItemClickListener)
                .addItemView(tableHjPriceItem, onItemClickListener)
                .addItemView(tableRoomFeesItem, onItemClickListener)
                .addItemView(tableServiceFeeItem, onItemClickListener)
                .addItemView(tableYingShouPriceItem, onItemClickListener)
                .addTo(idGroupLv);
    }


}
