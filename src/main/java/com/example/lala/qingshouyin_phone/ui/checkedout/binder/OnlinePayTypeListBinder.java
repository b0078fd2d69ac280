/*
 * Shows each OnlinePayTypeInfo as a row of the item_paytype layout with its icon and name, and
 * reports a tap on the row to the listener set through setOnOnlinePayTypItemClickListener. The
 * listener field is read each time a row is bound, so it has to be set before the list binds its
 * rows. Rows bound while the field is null get no click handler from this binder.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.binder;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.interfaces.OnOnlinePayTypItemClickListener;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.OnlinePayTypeInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import me.drakeet.multitype.ItemViewBinder;

public class OnlinePayTypeListBinder extends ItemViewBinder<OnlinePayTypeInfo, OnlinePayTypeListBinder.ViewHolder> implements View.OnClickListener {
    /**
     * Null until the setter is called; onBindViewHolder checks it before attaching a click
     * handler.
     */
    private OnOnlinePayTypItemClickListener onOnlinePayTypItemClickListener;

    @Override
    public void onClick(View v) {

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_paytype, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull OnlinePayTypeInfo payTypeInfo) {
        // The icon string is parsed as a URI and handed to the Fresco drawee view, which loads the
        // image on its own.
        viewHolder.id_paytype_image.setImageURI(Uri.parse(payTypeInfo.realmGet$icon()));

        viewHolder.id_paytype_name.setText(payTypeInfo.realmGet$pname());
        if (onOnlinePayTypItemClickListener != null) {
            // The lambda captures this row's payTypeInfo. When a recycled holder is bound to
            // another item, the new listener replaces the old one, so a click reports the item
            // currently shown.
            viewHolder.id_main.setOnClickListener(v -> onOnlinePayTypItemClickListener.onOnlinePayItemClick(payTypeInfo));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.id_paytype_image)
        SimpleDraweeView id_paytype_image;
        @BindView(R.id.id_paytype_name)
        TextView id_paytype_name;
        @BindView(R.id.id_main)
        View id_main;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Affects only rows bound after this call; rows already on screen keep whatever handler they
     * were bound with.
     */
    public void setOnOnlinePayTypItemClickListener(OnOnlinePayTypItemClickListener onOnlinePayTypItemClickListener) {
        this.onOnlinePayTypItemClickListener = onOnlinePayTypItemClickListener;
    }
}
