/*
 * Shows the second-level goods types of one first-level type as scrollable tabs over a pager, with
 * one GoodsListFragment page per type. Tabs and pages are built the first time the fragment
 * becomes visible, and only while no pages exist.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.base.BaseFragment;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsTypeInfo;
import com.example.lala.qingshouyin_phone.ui.order.adapter.GoodsFragmentAdapter;
import com.example.lala.qingshouyin_phone.ui.order.util.OrderUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderGoodsContentFragment extends BaseFragment {


    List<GoodsListFragment> mFragmentList = new ArrayList<>();
    /**
     * newInstance writes gtid into this static field, so every instance reads the value from the
     * most recent newInstance call rather than its own.
     */
    private static int mGtid;

    @BindView(R.id.id_second_goodstype)
    QMUITabSegment idSecondGoodstype;
    @BindView(R.id.id_pager)
    QMUIViewPager idPager;

    public static OrderGoodsContentFragment newInstance(int gtid) {
        OrderGoodsContentFragment fragment = new OrderGoodsContentFragment();
        mGtid = gtid;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_ordergoodscontent);
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // If the type list is empty, mFragmentList stays empty, so this build runs again each time
        // the fragment becomes visible.
        if (mFragmentList.size() <= 0) {
            initTabs();
            initPager();
        }
    }

    private void initTabs() {
        // Clearing the existing tabs first keeps a repeated build from piling up tabs.
        idSecondGoodstype.reset();
        idSecondGoodstype.setMode(QMUITabSegment.MODE_SCROLLABLE);
        idSecondGoodstype.setTabTextSize(QMUIDisplayHelper.dp2px(getContext(), 13));
        idSecondGoodstype.setHasIndicator(false);
    }

    private void initPager() {
            // The list is sorted in place, so OrderUtil must return a mutable list.
            List<GoodsTypeInfo> secondGoodsTypeList = OrderUtil.getSecondGoodsTypeList(mGtid);

            // Sorts descending by ordering; values 3, 7 and 1 come out as 7, 3, 1.
            Collections.sort(secondGoodsTypeList, (GoodsTypeInfo u1, GoodsTypeInfo u2) ->
                    u2.realmGet$ordering() - u1.realmGet$ordering());

            for (GoodsTypeInfo info : secondGoodsTypeList) {
                String gtname = info.realmGet$gtname();
                // Names longer than five characters are cut to their first five plus the ellipsis
                // string, so a seven-character name loses its last two.
                if (gtname.length() > 5) {
                    gtname = gtname.substring(0, 5) + getString(R.string.ellipsis);
                }

                idSecondGoodstype.addTab(new QMUITabSegment.Tab(gtname));
                // Tabs, fragments and secondGoodsTypeList share the same index, which the adapter
                // relies on.
                mFragmentList.add(GoodsListFragment.newInstance());
            }

            GoodsFragmentAdapter adapter = new GoodsFragmentAdapter(getChildFragmentManager(), mFragmentList, secondGoodsTypeList);
            idPager.setAdapter(adapter);
            // A limit one above the page count keeps every page alive while swiping.
            idPager.setOffscreenPageLimit(mFragmentList.size() + 1);
            // false makes the bar keep the tabs added above instead of taking titles from the
            // adapter.
            idSecondGoodstype.setupWithViewPager(idPager, false);
            idSecondGoodstype.notifyDataChanged();
    }

}
