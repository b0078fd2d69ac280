/*
 * Supplies one page per table area to a FragmentPagerAdapter. The page count comes from the list
 * given to the constructor, while each page's "staid" argument is read from XinyiApp.tableAreaList
 * at the same position.
 */
package com.example.lala.qingshouyin_phone.ui.table.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.ui.table.TableListFragment;

import java.util.List;

public class TableFragmentAdapter extends FragmentPagerAdapter {

    private List<TableListFragment> mList;

    public TableFragmentAdapter(FragmentManager fragmentManager, List<TableListFragment> list) {
        super(fragmentManager);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new TableListFragment on every call, so XinyiApp.tableAreaList must hold an
        // entry at every position below getCount(), or get(position) throws.
        Fragment fragment = new TableListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("staid", XinyiApp.tableAreaList.get(position).realmGet$staid());
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }
}
