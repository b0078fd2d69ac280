/*
 * Serves pages by position from a fragment list that the caller supplies and that is held by
 * reference.
 */
package com.example.lala.qingshouyin_phone.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页两个页签：桌台和功能
 */
public class HomeFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;

    public HomeFragmentAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no stored fragment for the position, so
        // later changes to the list do not replace pages already created.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }
}
