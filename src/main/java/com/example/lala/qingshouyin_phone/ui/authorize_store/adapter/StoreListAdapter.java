/*
 * Supplies a list widget with one row per AuthorizeStoreInfo and shows each store's name in a
 * single TextView. The adapter starts with no list. updateList installs a list and asks the widget
 * to redraw; getCount, getItem and getView then all read that same list by position. Each row
 * layout is inflated once and then reused, with its TextView cached in a ViewHolder kept in the
 * view's tag.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeStoreInfo;

import java.util.List;

/**
 * 门店列表选择适配器
 */

public class StoreListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until updateList first runs, and getCount reports zero rows in that state.
     */
    private List<AuthorizeStoreInfo> mStoreInfoList;


    public StoreListAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (mStoreInfoList == null) return 0;
        return mStoreInfoList.size();
    }

    /**
     * Stores the caller's list reference itself, so changes the caller makes to that list later
     * appear on the next redraw.
     */
    public void updateList(List<AuthorizeStoreInfo> storeInfoList){
        this.mStoreInfoList = storeInfoList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return mStoreInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id points at a different store after updateList
        // reorders or replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so the layout is inflated and
        // the holder is built and tagged. Otherwise the cached holder is taken from the tag, which
        // avoids calling findViewById again.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store, null);
            holder = new ViewHolder();
            holder.id_authorizestoew_tv = convertView.findViewById(R.id.id_authorizestoew_tv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        AuthorizeStoreInfo authorizeStoreInfo = mStoreInfoList.get(position);
        // A store whose name is null shows a fixed placeholder text instead of a blank row.
        holder.id_authorizestoew_tv.setText(authorizeStoreInfo.name == null ? "数据错误":authorizeStoreInfo.name);
        return convertView;
    }

    class ViewHolder{
        TextView id_authorizestoew_tv;
    }
}
