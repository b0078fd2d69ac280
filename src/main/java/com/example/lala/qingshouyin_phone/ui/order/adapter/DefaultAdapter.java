/*
 * Subclasses supply getView; the count, items and ids come from a list that is held by reference,
 * not copied.
 */
package com.example.lala.qingshouyin_phone.ui.order.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 以 List 为数据的 BaseAdapter，子类只需实现 getView
 */
public abstract class DefaultAdapter<T> extends BaseAdapter {

    private List<T> mList;

    public DefaultAdapter(List<T> list) {
        mList = list;
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }
}
