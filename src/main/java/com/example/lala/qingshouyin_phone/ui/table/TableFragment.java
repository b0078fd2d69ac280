/*
 * Builds one tab and one TableListFragment page for each area in XinyiApp.tableAreaList and links
 * the tabs to the pager. When a LoginOrderBusInfo arrives on the Otto bus, it asks TablePresenter
 * for the order tables. The result replaces XinyiApp.tableList, and a Handler then posts a
 * TableListBusInfo on the bus. initData must run before any such event, since the presenter is
 * created there.
 */
package com.example.lala.qingshouyin_phone.ui.table;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseFragment;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TableAreaInfo;
import com.example.lala.qingshouyin_phone.ui.login.model.LoginOrderBusInfo;
import com.example.lala.qingshouyin_phone.ui.table.adapter.TableFragmentAdapter;
import com.example.lala.qingshouyin_phone.ui.table.bus.TableListBusInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.LockResultInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.TableResultInfo;
import com.example.lala.qingshouyin_phone.ui.table.presenter.TablePresenter;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.example.lala.qingshouyin_phone.ui.table.view.ITableView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * description：桌台状态
 */
public class TableFragment extends BaseFragment implements ITableView {
    @BindView(R.id.id_tabs)
    QMUITabSegment idTabs;
    @BindView(R.id.id_pager)
    QMUIViewPager idPager;

    private TablePresenter mTablePresenter;

    public static TableFragment newInstance() {
        return new TableFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_table);
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        initTabs();
    }

    @Override
    public void initData() {
        super.initData();
        mTablePresenter = new TablePresenter(this);

    }

    private void initTabs() {
        List<TableListFragment> fragments = new ArrayList<>();
        // Tab i and page i come from the same area, so both lists keep the area order; an empty
        // area list gives no tabs and no pages.
        for (TableAreaInfo tableAreaInfo : XinyiApp.tableAreaList) {
            //最大显示6个(字)
            String areaName = tableAreaInfo.realmGet$sname();
            if (areaName.length() > 6) {
                // Names over six characters are cut to six plus the ellipsis string, e.g. an
                // eight-character name keeps only its first six.
                areaName = areaName.substring(0, 6) + getString(R.string.ellipsis);
            }
            idTabs.addTab(new QMUITabSegment.Tab(areaName));
            TableListFragment tableListFragment = TableListFragment.newInstance();
            fragments.add(tableListFragment);
        }
        TableFragmentAdapter mAdapter = new TableFragmentAdapter(getChildFragmentManager(), fragments);
        idPager.setAdapter(mAdapter);
        // A limit above the page count keeps every area page alive instead of letting off-screen
        // pages be destroyed.
        idPager.setOffscreenPageLimit(fragments.size() + 1);
        int space = QMUIDisplayHelper.dp2px(getContext(), 14);
        idTabs.setTabTextSize(QMUIDisplayHelper.dp2px(getContext(), 14));
        idTabs.setHasIndicator(true);
        idTabs.setMode(QMUITabSegment.MODE_SCROLLABLE);
        idTabs.setItemSpaceInScrollMode(space);
        // false keeps the tabs added in the loop instead of taking titles from the adapter.
        idTabs.setupWithViewPager(idPager, false);
        idTabs.setPadding(space, 0, space, 0);
    }

    /**
     * No looper is given, so the bus post runs on the thread that creates the fragment, whatever
     * thread calls updateOrderTableList.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TableUtil.FUNCTION_UPDATEORDERTABLE) {
                AppBus.getInstanse().post(new TableListBusInfo());
            }
        }
    };

    @Override
    public void updateTableList(List<TableResultInfo> data) {
    }

    @Override
    public void failed(String val) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void updateTableLockList(List<LockResultInfo> data) {

    }

    @Override
    public void updateOrderTableList(List<TableResultInfo> data) {
        // The shared table list is replaced before the message is sent, so anything handling
        // TableListBusInfo reads the new list.
        XinyiApp.tableList = TableUtil.updateTableStatus(-1, data);
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_UPDATEORDERTABLE);

    }


    @Subscribe
    public void getOrderTableList(LoginOrderBusInfo loginOrderBusInfo) {
        // Passes the event's data array to the presenter; mTablePresenter must already exist from
        // initData.
        mTablePresenter.getOrderTable(getContext(), loginOrderBusInfo.getBus_dataArray());
    }

}
