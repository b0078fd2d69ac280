/*
 * Feeds a view pager with one goods-list page per goods type. getItem builds a new
 * GoodsListFragment whose arguments hold the type id of the goods type at the same index under the
 * "gtid" key. The page count comes from the supplied fragment list, which is read only for its
 * size, so the type list must have at least that many entries.
 */
package com.example.lala.qingshouyin_phone.ui.order.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsTypeInfo;
import com.example.lala.qingshouyin_phone.ui.order.GoodsListFragment;

import java.util.List;

public class GoodsFragmentAdapter extends FragmentPagerAdapter {

    private List<GoodsListFragment> mGoodsListFragment;
    private List<GoodsTypeInfo> mGoodsTypeList;
    /**
     * The key under which each page's type id is placed in its fragment arguments.
     */
    private final String GTID = "gtid";

    public GoodsFragmentAdapter(FragmentManager fm,
                                List<GoodsListFragment> goodsListFragments,
                                List<GoodsTypeInfo> goodsTypeList) {
        super(fm);
        this.mGoodsListFragment = goodsListFragments;
        this.mGoodsTypeList = goodsTypeList;
    }

    @Override
    public Fragment getItem(int i) {
        GoodsListFragment goodsListFragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        // The index passed in is also the index into the type list, so page i lists the goods of
        // the i-th type.
        bundle.putInt(GTID, mGoodsTypeList.get(i).realmGet$gtid());
        goodsListFragment.setArguments(bundle);
        return goodsListFragment;
    }

    @Override
    public int getCount() {
        return mGoodsListFragment == null ? 0 : mGoodsListFragment.size();
    }
}
