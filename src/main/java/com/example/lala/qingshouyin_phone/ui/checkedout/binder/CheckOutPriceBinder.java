/*
 * Draws the order's price summary row from a TableInfo.OrderBean: the rounding-off amount with its
 * label, and the total, both prefixed with the price string.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CheckOutPriceBinder extends ItemViewBinder<TableInfo.OrderBean, CheckOutPriceBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_checkoutprice, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TableInfo.OrderBean item) {
        Context mContext = holder.tvList.get(0).getContext();
        // The moling value is appended as-is after the label and the price prefix, with no
        // formatting or rounding here.
        holder.tvList.get(0).setText(mContext.getResources().getString(R.string.checkoutfragment_bottom_moling)+mContext.getResources().getString(R.string.calculation_price)+item.moling);
        // The total row shows hjprice after the price prefix, also with no formatting.
        holder.tvList.get(1).setText(mContext.getResources().getString(R.string.calculation_price)+item.hjprice);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The id order sets the list indexes that onBindViewHolder uses: 0 for rounding-off, 1 for
         * the total.
         */
        @BindViews({R.id.id_moling_price, R.id.id_hj_price})
        List<TextView> tvList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
