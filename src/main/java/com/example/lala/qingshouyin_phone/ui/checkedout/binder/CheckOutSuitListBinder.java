/*
 * Shows one ShopCarGoodsInfo.SuitdataBean entry of the checkout list as a row. onCreateViewHolder
 * inflates item_checkoutgoodslist, and the ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then writes the name, count, price and remarks texts. The price comes from
 * getGoodsPrice, which applies the entry's discount percentage and a rounding step. The mZengSong
 * value given to the constructor can force that price to 0 for every row this binder instance
 * shows.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.util.CalculationUtil;
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CheckOutSuitListBinder extends ItemViewBinder<ShopCarGoodsInfo.SuitdataBean, CheckOutSuitListBinder.ViewHolder> {
    /**
     * Set only by the constructor. A value of 1 makes getGoodsPrice return 0 for every entry; any
     * other value keeps the computed price.
     */
    private int mZengSong;
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_checkoutgoodslist, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ShopCarGoodsInfo.SuitdataBean suitGoods) {
        // Any bound view can supply the Context needed to read the string resources below, and
        // index 0 always exists because tvList holds three views.
        Context context = viewHolder.tvList.get(0).getContext();

        // The GoodsInfo looked up by goodsid is used only to get the unit name shown after the
        // count.
        final GoodsInfo goodsInfo = GoodsUtil.getGoods(suitGoods.goodsid);
        // INVISIBLE hides the image but keeps its space, so rows keep the same column layout as
        // rows that do show an image.
        viewHolder.idGoodsImage.setVisibility(View.INVISIBLE);

        // 品名
        viewHolder.tvList.get(0).setText(suitGoods.goodsname);
        // 数量
        viewHolder.tvList.get(1).setText(context.getString(R.string.calculation_mul) + suitGoods.goodsno + GoodsUtil.getGoodsUnitName(goodsInfo.guid));
        // 金额
        viewHolder.tvList.get(2).setText(context.getString(R.string.calculation_price) + getGoodsPrice(suitGoods));
        // 备注
        if (suitGoods.remarks.size() > 0) {
            String markStr = "";
            for (String mark :
                    suitGoods.remarks) {
                // Each remark is a numeric id parsed with Integer.valueOf, so a non-numeric entry
                // throws NumberFormatException. For remarks "3" and "5", the titles of remark
                // infos 3 and 5 are each wrapped in the bracket strings and joined with no
                // separator.
                markStr += context.getResources().getString(R.string.bracket_left) + GoodsUtil.getGoodsRemarkInfo(Integer.valueOf(mark)).realmGet$title() + context.getResources().getString(R.string.bracket_right);
            }
            viewHolder.idGoodsRemarks.setText(markStr);
        } else {
            // An empty remarks list shows the fixed "no remarks" tag instead of an empty text.
            viewHolder.idGoodsRemarks.setText(R.string.checkoutfragment_goodsitem_unremarks_tag);
        }
    }

    public CheckOutSuitListBinder(int zengSong) {
        this.mZengSong = zengSong;
    }
    /**
     * Holds the row's views, which ButterKnife fills once in the constructor; onBindViewHolder
     * reuses them every time the row is rebound.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.id_goods_image)
        SimpleDraweeView idGoodsImage;
        @BindView(R.id.id_goods_remarks)
        TextView idGoodsRemarks;
        @BindViews({R.id.id_goods_name, R.id.id_goods_no, R.id.id_goods_price})
        List<TextView> tvList;
        @BindView(R.id.id_others_view)
        LinearLayout idOthersView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
    /**
     * Discounted unit price is price times discount/100. With price 10 and discount 80 the unit
     * price is 8, and 3 items give 24, which goes to set_order_discount_rounding_price. With
     * discount 100 the unit price stays 10, and goodsno times 10 goes to RoundingPrice instead.
     */
    private Double getGoodsPrice(ShopCarGoodsInfo.SuitdataBean suitGoods) {
        Double price = CalculationUtil.mul(suitGoods.price , CalculationUtil.div(suitGoods.discount, 100d));
        Double itemPrice;
        // 非折扣商品
        if (suitGoods.discount == 100) {
            itemPrice = Double.valueOf(CalculationUtil.RoundingPrice(suitGoods.goodsno * price));
        } else {
            itemPrice = Double.valueOf(CalculationUtil.set_order_discount_rounding_price(CalculationUtil.mul(price, (double)suitGoods.goodsno)));
        }

        // The flag is checked only after the price is computed, so the arithmetic runs even when
        // the returned value is 0.
        if (this.mZengSong ==1)
            return 0d;
        else
            return itemPrice;
    }
}
