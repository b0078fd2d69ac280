/*
 * Binds goods rows for a RecyclerView: each row shows an image, the name with the current search
 * text highlighted, the price and the unit name. A badge on the image shows the total quantity of
 * that goods id in the current table's shop car, read from the global XinyiApp.mCurrentTable on
 * each bind. updateSearchResultList swaps in a new list and search text together and redraws
 * everything. Taps on the row and its add image are passed to an OnGoodsClickListener with the row
 * position.
 */
package com.example.lala.qingshouyin_phone.ui.order.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.interfaces.OnGoodsClickListener;
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> implements View.OnClickListener {

    private OnGoodsClickListener onGoodsClickListener;
    private List<GoodsInfo> mGoodsList;
    /**
     * Search text whose first match in each name is coloured; set together with the list by
     * updateSearchResultList.
     */
    private String mSearchContent = "";

    public GoodsListAdapter(List<GoodsInfo> list) {
        mGoodsList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goodslist, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GoodsInfo goods = mGoodsList.get(position);
        holder.idGoodsImage.setImageURI(goods.shoppic);
        holder.tvList.get(0).setText(goods.goodsname);
        // Runs after the plain setText so a matching name is replaced by its styled copy, while a
        // non-matching name keeps the plain text.
        setTvTagg(holder.tvList.get(0), goods.goodsname);
        // Appending an empty string turns the numeric price into text.
        holder.tvList.get(1).setText(goods.price + "");
        holder.tvList.get(2).setText("/" + GoodsUtil.getGoodsUnitName(goods.guid));
        //初始化商品选择数量
        initGoodsNo(goods.goodsid, holder);
        // Listeners are installed only when a listener is set at bind time, so rows already bound
        // before setOnGoodsClickListener stay without handlers until they are bound again.
        if (null != onGoodsClickListener) {//有无加号点击事件？
            holder.idMain.setOnClickListener(view -> onGoodsClickListener.onClick(holder.idMain, position));
            holder.idGoodsAdd.setOnClickListener(view -> onGoodsClickListener.onAddClick(holder.idGoodsAdd, position));
        }
    }

    @Override
    public int getItemCount() {
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 更新商品搜索后的列表
     */
    public void updateSearchResultList(List<GoodsInfo> list, String searchContent) {
        // The list reference itself is kept, so later changes to the caller's list show on the
        // next redraw.
        this.mGoodsList = list;
        this.mSearchContent = searchContent;
        notifyDataSetChanged();
    }

    public void setTvTagg(TextView textView, String goodsName) {
        // Only the first occurrence is coloured: for the name "tea latte tea" and search "tea",
        // start is 0 and end 3, so the second "tea" stays plain.
        if (goodsName.contains(mSearchContent)) {
            int start = goodsName.indexOf(mSearchContent);
            int end = start + mSearchContent.length();
            SpannableStringBuilder style = new SpannableStringBuilder(goodsName);
            // EXCLUSIVE_INCLUSIVE lets text inserted right after the match take the colour, while
            // text inserted before it does not.
            style.setSpan(new ForegroundColorSpan(textView.getContext().getResources()
                            .getColor(R.color.order_goodslist_search_tag_color)), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(style);
        }
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.onGoodsClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_main) View idMain;
        @BindView(R.id.id_goods_add) SimpleDraweeView idGoodsAdd;
        @BindView(R.id.id_goods_image) SimpleDraweeView idGoodsImage;
        @BindViews({R.id.id_goods_name, R.id.id_goods_price, R.id.id_good_unit}) List<TextView> tvList;
        Badge mBadge;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, since the badge below takes its context from idMain.
            ButterKnife.bind(this, itemView);
            //初始化角标设置
            mBadge = new QBadgeView(idMain.getContext())
                    .bindTarget(itemView.findViewById(R.id.id_goods_image_main));
            mBadge.setBadgeGravity(Gravity.START | Gravity.TOP);
            mBadge.setShowShadow(false);
            mBadge.setGravityOffset(5, true);
            mBadge.setBadgeTextSize(8, true);
            mBadge.setBadgePadding(5, true);
        }
    }

    /**
     * Adds up goodsno over every shop car entry with this goods id, so repeated entries combine:
     * entries of 2 and 3 give a badge of 5.
     */
    private void initGoodsNo(int goodsid, ViewHolder holder) {
        int sum = 0;
        for (ShopCarGoodsInfo goodsInfo : XinyiApp.mCurrentTable.shop_car_goods) {
            if (goodsInfo.goodsid == goodsid) {
                sum += goodsInfo.goodsno;
            }
        }
        holder.mBadge.setBadgeNumber(sum);
    }
}
