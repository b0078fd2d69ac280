/*
 * Supplies a list widget with one row per TerminalInfo, showing each terminal's name. The flow
 * matches the store adapter. updateList replaces the backing list and triggers a redraw, and
 * getCount, getItem and getView read that list by index. Row views are reused through a ViewHolder
 * cached in each view's tag, so the TextView lookup happens only when a row is first inflated.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TerminalInfo;

import java.util.List;

/**
 * 选择已授权终端适配器
 */

public class TerminalListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Stays null until updateList is called, and getCount turns that into an empty list of zero
     * rows.
     */
    private List<TerminalInfo> mDeviceInfoList;


    public TerminalListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (mDeviceInfoList == null) return 0;
        return mDeviceInfoList.size();
    }

    /**
     * Keeps the passed list rather than a copy. Passing null empties the widget, because getCount
     * checks for null.
     */
    public void updateList(List<TerminalInfo> deviceInfoList) {
        this.mDeviceInfoList = deviceInfoList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return mDeviceInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the row index, so it identifies nothing stable once the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when the widget has no view to reuse. The holder built here
        // is what every later call for a reused row reads back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_terminal, null);
            holder = new ViewHolder();
            holder.id_authorizestoew_tv = convertView.findViewById(R.id.id_authorizestoew_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TerminalInfo terminalInfo = mDeviceInfoList.get(position);
        // The name is read through the Realm accessor rather than a field, so a managed
        // TerminalInfo yields its stored value. A null name shows a fixed placeholder text.
        holder.id_authorizestoew_tv.setText(terminalInfo.realmGet$terminalname() == null ? "数据错误" : terminalInfo.realmGet$terminalname());
        return convertView;
    }

    class ViewHolder {
        TextView id_authorizestoew_tv;
    }
}
