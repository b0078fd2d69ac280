/*
 * Shows tables in a RecyclerView, each row carrying a name, a price line, a status label, a status
 * icon and a lock icon. setDataList replaces the rows. setSelection records the new and previous
 * selected positions and asks for both rows to be rebound. onBindViewHolder then draws the
 * selected row with the "select" icon, background and text color, while every other row gets the
 * default look. Row clicks go to the OnItemClickListener with the bound position; selection
 * changes only through setSelection.
 */
package com.example.lala.qingshouyin_phone.ui.table.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.interfaces.OnItemClickListener;
import com.example.lala.qingshouyin_phone.common.util.CalculationUtil;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TableListAdapter extends RecyclerView.Adapter<TableListAdapter.ViewHolder> implements View.OnClickListener{
    /**
     * Position that was selected before the latest setSelection call; it stays -1 until
     * setSelection has been called twice.
     */
    private int mLastClickItem = -1;
    /**
     * Currently selected position, -1 while nothing has been selected.
     */
    private int mClickItem = -1;
    private List<TableInfo> mTableList;
    private OnItemClickListener onItemClickListener;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TableInfo tableInfo = mTableList.get(position);
        holder.tvList.get(0).setText(tableInfo.name);
        // Draws the default status first so the selected branch below can override the status text
        // color; DefaultItemView also clears the price text and refills it only for food tables.
        DefaultItemView(tableInfo, holder);
        // The lock icon is made INVISIBLE rather than GONE for unlocked tables, so the row keeps
        // the icon's space.
        if (tableInfo.locked == TableUtil.UNLOCKED){
            holder.imageList.get(1).setVisibility(View.INVISIBLE);
        } else{
            holder.imageList.get(1).setVisibility(View.VISIBLE);
        }
        // The lambda captures the position at bind time instead of asking the holder on click.
        // Rows bound before setOnItemClickListener get no click handler until they are rebound.
        if (onItemClickListener != null) {
            holder.viewList.get(0).setOnClickListener(
                    view -> onItemClickListener.onItemClick(position, holder.viewList.get(0)));
        }
        // On the selected row, the status text takes the select color and the icon and status
        // background switch to the "_select" variants; a food table with yujie other than 0 uses
        // the "pre" variants instead. A status outside the four types keeps the default icon and
        // whatever background the recycled view had.
        if (mClickItem == position) {
            holder.tvList.get(2).setTextColor(holder.imageList.get(0).getContext().getResources().getColor(R.color.table_item_status_select_color));
            switch (tableInfo.status) {
                case TableUtil.TYPE_PISABLE:
                    holder.imageList.get(0).setImageResource(R.mipmap.ic_table_pisable_select);
                    holder.viewList.get(1).setBackgroundResource(R.drawable.table_item_pisable_selected_bg);
                    break;
                case TableUtil.TYPE_FREE:
                    holder.imageList.get(0).setImageResource(R.mipmap.ic_table_free_select);
                    holder.viewList.get(1).setBackgroundResource(R.drawable.table_item_free_selected_bg);
                    break;
                case TableUtil.TYPE_FOOD:
                    if (tableInfo.yujie == 0) {
                        holder.imageList.get(0).setImageResource(R.mipmap.ic_table_food_select);
                        holder.viewList.get(1).setBackgroundResource(R.drawable.table_item_food_selected_bg);
                    } else {
                        holder.imageList.get(0).setImageResource(R.mipmap.ic_table_pre_select);
                        holder.viewList.get(1).setBackgroundResource(R.drawable.table_item_pre_selected_bg);
                    }
                    break;
                case TableUtil.TYPE_PENDING:
                    holder.imageList.get(0).setImageResource(R.mipmap.ic_table_pending_select);
                    holder.viewList.get(1).setBackgroundResource(R.drawable.table_item_pending_selected_bg);
                    break;
            }
        } else {
            // Unselected rows reset the background first, because a recycled view may still carry
            // a selected background.
            holder.viewList.get(1).setBackgroundResource(R.drawable.radius_layout_bottom_bg);
            switch (tableInfo.status) {
                case TableUtil.TYPE_PISABLE:
                    holder.imageList.get(0).setImageResource(R.mipmap.ic_table_pisable);
                    break;
                case TableUtil.TYPE_FREE:
                    holder.imageList.get(0).setImageResource(R.mipmap.ic_table_free);
                    break;
                case TableUtil.TYPE_FOOD:
                    if (tableInfo.yujie == 0) {
                        holder.imageList.get(0).setImageResource(R.mipmap.ic_table_food);
                    } else {
                        holder.imageList.get(0).setImageResource(R.mipmap.ic_table_pre);
                    }
                    break;
                case TableUtil.TYPE_PENDING:
                    holder.imageList.get(0).setImageResource(R.mipmap.ic_table_pending);
                    break;
            }
        }
        // Redraws the default status look on the row that lost the selection. When the same row is
        // selected twice, mLastClickItem equals mClickItem and this step is skipped, so the
        // selected look stays.
        if (mLastClickItem == position && mLastClickItem != mClickItem) {
            DefaultItemView(tableInfo, holder);
        }
    }

    @Override
    public int getItemCount() {
        return mTableList == null ? 0 : mTableList.size();
    }

    /**
     * Throws if setDataList has not yet been called, since mTableList is still null.
     */
    public TableInfo getItem(int position) {
        return this.mTableList.get(position);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear only
     * after another notify call.
     */
    public void setDataList(List<TableInfo> list) {
        this.mTableList = list;
        notifyDataSetChanged();
    }

    /**
     * Example: with row 2 selected, setSelection(5) sets mLastClickItem to 2 and mClickItem to 5,
     * then rebinds rows 2 and 5. Calling setSelection(5) again sets both to 5 and rebinds row 5
     * once.
     */
    public void setSelection(int position) {
        mLastClickItem = mClickItem;
        mClickItem = position;
        if (mLastClickItem == mClickItem) {
            notifyItemChanged(mClickItem);
        } else {
            notifyItemChanged(mLastClickItem);
            notifyItemChanged(mClickItem);
        }
    }

    /**
     * Sets the status label, its color and the unselected icon for the table's status. The price
     * line is filled only for food tables, as the "emb" string followed by the rounded
     * yingshouprice of tableInfo.order, so order must be non-null for that status. Other statuses
     * leave the price empty.
     */
    private void DefaultItemView(TableInfo tableInfo, ViewHolder holder) {
        holder.tvList.get(1).setText("");
        switch (tableInfo.status) {
            case TableUtil.TYPE_PISABLE:
                holder.tvList.get(2).setText(holder.imageList.get(0).getContext().getResources().getString(R.string.tablelistbinder_item_status_pisable));
                holder.tvList.get(2).setTextColor(holder.imageList.get(0).getContext().getResources().getColor(R.color.table_item_status_pisable_color));
                holder.imageList.get(0).setImageResource(R.mipmap.ic_table_pisable);
                break;
            case TableUtil.TYPE_FREE:
                holder.tvList.get(2).setText(holder.imageList.get(0).getContext().getResources().getString(R.string.tablelistbinder_item_status_free));
                holder.tvList.get(2).setTextColor(holder.imageList.get(0).getContext().getResources().getColor(R.color.table_item_status_free_color));
                holder.imageList.get(0).setImageResource(R.mipmap.ic_table_free);
                break;
            case TableUtil.TYPE_FOOD:
                if (tableInfo.yujie == 0) {
                    holder.tvList.get(2).setText(holder.imageList.get(0).getContext().getResources().getString(R.string.tablelistbinder_item_status_food));
                    holder.tvList.get(2).setTextColor(holder.imageList.get(0).getContext().getResources().getColor(R.color.table_item_status_food_color));
                    holder.imageList.get(0).setImageResource(R.mipmap.ic_table_food);
                } else {
                    holder.tvList.get(2).setText(holder.imageList.get(0).getContext().getResources().getString(R.string.tablelistbinder_item_status_pre));
                    holder.tvList.get(2).setTextColor(holder.imageList.get(0).getContext().getResources().getColor(R.color.table_item_status_pre_color));
                    holder.imageList.get(0).setImageResource(R.mipmap.ic_table_pre);
                }
                holder.tvList.get(1).setText(holder.imageList.get(0).getResources().getString(R.string.tablelistbinder_item_emb) +
                        CalculationUtil.RoundingPrice(tableInfo.order.yingshouprice));
                break;
            case TableUtil.TYPE_PENDING:
                holder.tvList.get(2).setText(holder.imageList.get(0).getContext().getResources().getString(R.string.tablelistbinder_item_status_pending));
                holder.tvList.get(2).setTextColor(holder.imageList.get(0).getContext().getResources().getColor(R.color.table_item_status_pending_color));
                holder.imageList.get(0).setImageResource(R.mipmap.ic_table_pending);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Index meanings used throughout the adapter: viewList 0 is the clickable row and 1 is the
     * status area whose background changes; tvList 0 is the name, 1 the price and 2 the status;
     * imageList 0 is the status icon and 1 the lock icon.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindViews({R.id.id_main, R.id.id_status_main})     List<View> viewList;
        @BindViews({R.id.id_name, R.id.id_price, R.id.id_status})       List<TextView> tvList;
        @BindViews({R.id.id_status_view, R.id.id_lock_view})    List<SimpleDraweeView> imageList;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
