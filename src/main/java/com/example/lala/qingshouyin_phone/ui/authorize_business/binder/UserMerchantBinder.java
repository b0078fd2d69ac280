/*
 * Renders each UserMerchantInfo as an item_usermerchant row that shows the merchant name. A tap on
 * the row posts that merchant on the app bus, which is how AuthorizeBusinessFragment learns which
 * merchant was chosen. The view holder binds its two views once, when it is created.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_business.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.UserMerchantInfo;

import me.drakeet.multitype.ItemViewBinder;

public class UserMerchantBinder extends ItemViewBinder<UserMerchantInfo,UserMerchantBinder.ViewHolder> {

    @NonNull
    @Override
    protected UserMerchantBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        return new UserMerchantBinder.ViewHolder(inflater.inflate(R.layout.item_usermerchant,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull UserMerchantBinder.ViewHolder holder, @NonNull UserMerchantInfo item) {
        holder.id_name.setText(item.sname);
        // The listener is set again on every bind, capturing the current item, so a recycled
        // holder posts the merchant it now shows and not the one it showed before.
        holder.id_main.setOnClickListener(v ->{
            AppBus.getInstanse().post(item);
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.id_name)
        TextView id_name;

        @BindView(R.id.id_main)
        View id_main;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
