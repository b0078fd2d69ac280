/*
 * Renders each GoodsZuheListInfo as a selectable goods row in a MultiType list. onBindViewHolder
 * resolves the goods by id through GoodsUtil, shows its name and add-on price, and ticks the
 * checkbox when the goods id appears in the selection list last given to updateList. updateList
 * stores a new selection and asks the adapter to redraw one position, which runs onBindViewHolder
 * again for that row. Rows whose goods has no name show a tip text and a zero add-on, and a click
 * on them shows a failure dialog instead of calling the listener.
 */
package com.example.lala.qingshouyin_phone.ui.order.binder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.interfaces.OnGoodsZuheItemClickListener;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheListInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsZuheSelectInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsZuheListBinder extends ItemViewBinder<GoodsZuheListInfo, GoodsZuheListBinder.ViewHolder> implements View.OnClickListener{

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.id_select)
        CheckBox id_select;

        @BindViews({R.id.id_goods_name,R.id.id_goods_price})
        List<TextView> tvList;

        @BindView(R.id.id_main)
        View id_main;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_goodszuhelist, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsZuheListInfo item) {
        // The name view's context is used both for string lookup and for the tip dialog shown on
        // click.
        Context mContext = holder.tvList.get(0).getContext();
        GoodsInfo mGoodsInfo = GoodsUtil.getGoods(item.realmGet$goodsid());
        String goodsname = mGoodsInfo.goodsname;
        double addprice = item.realmGet$addprice();
        // A null or empty name is treated as missing goods: the name becomes the tip text and the
        // add-on is forced to 0.0, so no price is shown for it.
        if (TextUtils.isEmpty(goodsname)) {
            goodsname = mContext.getString(R.string.ComboSuitFragment_nogoods_tip);
            addprice = 0.0;
        }

        holder.tvList.get(0).setText(goodsname);

        Resources resources = holder.tvList.get(1).getContext().getResources();
        // Two resource strings are followed by the double as Java prints it, e.g. addprice 3.5
        // ends in "3.5" and missing goods end in "0.0".
        holder.tvList.get(1).setText(resources.getString(R.string.calculation_add)+resources.getString(R.string.calculation_price)+addprice);

        // Both branches set the state because a recycled holder still carries the checkbox state
        // of the row it showed before.
        if(getGoodsZuheSelectInfo(item) != null){
            holder.id_select.setChecked(true);
        }else{
            holder.id_select.setChecked(false);
        }

        // The lambda checks the name again at click time with the mGoodsInfo captured at bind, and
        // getPosition(holder) is read at click time, so a row that moved reports its current
        // index.
        if (onGoodsZuheItemClickListener != null) {
            holder.id_main.setOnClickListener(v -> {
                if (TextUtils.isEmpty(mGoodsInfo.goodsname)) {
                    TipDialog.showFailedTip(mContext, mContext.getString(R.string.ComboSuitFragment_nogoods_tip));
                } else {
                    onGoodsZuheItemClickListener.onItemClick(getPosition(holder), item);
                }
            });
        }
    }

    /**
     * 设置选项点击监听
     */
    private OnGoodsZuheItemClickListener onGoodsZuheItemClickListener;

    public void setOnGoodsZuheItemClickListener(OnGoodsZuheItemClickListener onGoodsZuheItemClickListener) {
        this.onGoodsZuheItemClickListener = onGoodsZuheItemClickListener;
    }

    /**
     * Selection groups, each with a list of chosen GoodsZuheListInfo; null until updateList is
     * first called, and then no row is checked.
     */
    private List<GoodsZuheSelectInfo> mGoodsZuheSelectList;

    /**
     * Only the given index is redrawn, so other rows whose selection changed keep their old
     * checkbox until they are bound again.
     */
    public void updateList(List<GoodsZuheSelectInfo> goodsZuheSelectList,int index) {
        this.mGoodsZuheSelectList = goodsZuheSelectList;
        getAdapter().notifyItemChanged(index);
    }

    /**
     * Linear scan over every group and its items that returns the first group holding an item with
     * the same goodsid, compared with ==. Example: goodsid 7 with groups A {5} and B {7, 9}
     * returns B; no match, or no list yet, gives null.
     */
    private GoodsZuheSelectInfo getGoodsZuheSelectInfo(GoodsZuheListInfo item){
        if (mGoodsZuheSelectList != null){
            for(GoodsZuheSelectInfo mGoodsZuheSelectInfo:mGoodsZuheSelectList){
                for(GoodsZuheListInfo mGoodsZuheListInfo :mGoodsZuheSelectInfo.list){
                    if(item.realmGet$goodsid() == mGoodsZuheListInfo.realmGet$goodsid()){
                        return mGoodsZuheSelectInfo;
                    }
                }
            }
            return null;
        }
        return null;
    }


    @Override
    public void onClick(View view) {
    }
}
