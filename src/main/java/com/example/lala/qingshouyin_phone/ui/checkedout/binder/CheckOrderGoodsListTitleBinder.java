/*
 * Registers the checkout goods-list header row with the MultiType adapter: it inflates a fixed
 * layout, and binding makes no change to the row, so the StringInfo item's contents never reach
 * the screen.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.model.StringInfo;

import me.drakeet.multitype.ItemViewBinder;

public class CheckOrderGoodsListTitleBinder extends ItemViewBinder<StringInfo, CheckOrderGoodsListTitleBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so that the RecyclerView adds the row itself, while the parent is
        // still used to resolve the layout's root size attributes.
        return new ViewHolder(inflater.inflate(R.layout.item_checkoutgoodslisttitle, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StringInfo item) {

    }






}
