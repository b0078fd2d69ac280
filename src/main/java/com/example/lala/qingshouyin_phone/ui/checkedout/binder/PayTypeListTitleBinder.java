/*
 * Shows a StringInfo as a title row. onCreateViewHolder inflates ietm_paytypelistitle, the
 * ViewHolder binds its id_title view through ButterKnife, and onBindViewHolder writes getmText
 * into it. The binder keeps no state and sets no click handling.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.model.StringInfo;

import me.drakeet.multitype.ItemViewBinder;

public class PayTypeListTitleBinder extends ItemViewBinder<StringInfo, PayTypeListTitleBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.ietm_paytypelistitle, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull StringInfo stringInfo) {
        // Each bind overwrites the text, so a recycled holder never keeps a previous title.
        viewHolder.id_title.setText(stringInfo.getmText());
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.id_title)
        TextView id_title;
        
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
}
