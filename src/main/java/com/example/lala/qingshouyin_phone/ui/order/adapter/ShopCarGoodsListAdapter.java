/*
 * Shows each goods line of the current table's shop car in a RecyclerView, reading rows straight
 * from the shared XinyiApp.mCurrentTable.shop_car_goods list instead of holding its own copy.
 * onBindViewHolder builds the styled name, the rounded price and the count. It hands the extra
 * tags to setOthersTag, the remark text to setRemarks and, for set meals, the nested rows to
 * initSuitGoodsList. Add and reduce taps go to the listener set through
 * setOnShopCarGoodsClickListener, and that listener also decides whether set-meal rows and tap
 * handlers are set up at all. Because the list lives outside the adapter, changes to it show only
 * after the adapter is notified.
 */
package com.example.lala.qingshouyin_phone.ui.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.util.CalculationUtil;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;
import com.example.lala.qingshouyin_phone.ui.table.interfaces.OnShopCarGoodsClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.List;

public class ShopCarGoodsListAdapter extends RecyclerView.Adapter<ShopCarGoodsListAdapter.ViewHolder> implements View.OnClickListener {

    private OnShopCarGoodsClickListener onShopCarGoodsClickListener;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopcargoodslist, parent, false));
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Position indexes the shared list directly, so the list must still have the size
        // getItemCount reported when the bind happens.
        final ShopCarGoodsInfo bean = XinyiApp.mCurrentTable.shop_car_goods.get(position);
        Context context = holder.mTvList.get(0).getContext();
        String goodsName = bean.getGoodsname();
        // 判断是否打开会员价
        if (XinyiApp.store.realmGet$ismemberprice().equals("1") && bean.ismember == 1) {
            goodsName += "[会员]";

        }

        // length records how many characters the prefix adds, so the red span below starts after
        // the prefix plus the original name.
        int length = 0;
        if (bean.peicaiid > 1) {
            String suitPrefix = context.getString(R.string.suit_tag);
            goodsName = suitPrefix + goodsName;
            length = suitPrefix.length();
        }

        SpannableStringBuilder span = new SpannableStringBuilder(goodsName);
        // The red colour covers only the appended member tag; when no tag was added, start equals
        // end and nothing is coloured.
        span.setSpan(new ForegroundColorSpan(Color.RED), length + bean.getGoodsname().length(), goodsName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        BigDecimal b = new BigDecimal(bean.price);
        // The price is rounded half up to one decimal before display, so for example 12.36 becomes
        // 12.4.
        double price = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        holder.mTvList.get(2).setText(context.getString(R.string.calculation_price) + price);

        // 设置字体大小
        if (bean.peicaiid > 1) {
            // Sizes are in dp because the second argument is true; set items use 12 and the others
            // 14, applied to the whole name.
            span.setSpan(new AbsoluteSizeSpan(12, true), 0, goodsName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            span.setSpan(new AbsoluteSizeSpan(14, true), 0, goodsName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Items sold by weight show their weight; all others show the count.
        if (bean.wstatus == 1) {
            holder.mTvList.get(3).setText(bean.weight + "");
        } else {
            holder.mTvList.get(3).setText(bean.goodsno + "");
        }
        holder.mTvList.get(1).setText(span);

        // 赠送 打包 折扣
        setOthersTag(context, holder, bean);
        // 商品备注
        setRemarks(context, holder.idGoodsRemarks, bean.remarks);

        // Without a listener, the row gets neither tap handlers nor nested set-meal rows.
        if (onShopCarGoodsClickListener != null) {
            if (bean.suitflag == 1) {
                //如果是套餐 将其子布局加进去
                initSuitGoodsList(context, holder, bean);
            } else {
                // A recycled holder may still carry set-meal rows from an earlier item, so they
                // are removed for items that are not set meals.
                holder.idSuitgoodsMain.removeAllViews();
            }

            //添加数量
            holder.mImageList.get(0).setOnClickListener(view -> onShopCarGoodsClickListener.onAddClick(position, bean));

            holder.mImageList.get(1).setOnClickListener(view -> onShopCarGoodsClickListener.onDelClick(position, bean));
        }

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindViews({R.id.id_no, R.id.id_goods_name, R.id.id_goods_price, R.id.id_goods_no})
        List<TextView> mTvList;

        @BindViews({R.id.id_goods_add, R.id.id_goods_reduce})
        List<SimpleDraweeView> mImageList;

        @BindView(R.id.id_others_view)
        LinearLayout idOthersView;

        @BindView(R.id.id_goods_remarks)
        TextView idGoodsRemarks;

        @BindView(R.id.id_suitgoods_main)
        LinearLayout idSuitgoodsMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return XinyiApp.mCurrentTable.shop_car_goods == null ? 0 : XinyiApp.mCurrentTable.shop_car_goods.size();
    }


    @Override
    public void onClick(View view) {

    }


    public void subCounter(int minuend) {

    }

    public void setOnShopCarGoodsClickListener(OnShopCarGoodsClickListener onShopCarGoodsClickListener) {
        this.onShopCarGoodsClickListener = onShopCarGoodsClickListener;
    }


    /**
     * Rebuilds the nested rows of a set meal, inflating one row per entry in bean.suitdata. Any
     * exception is caught and printed, so rows added before the failure stay and the outer bind
     * carries on.
     */
    private void initSuitGoodsList(Context context, ViewHolder holder, ShopCarGoodsInfo bean) {
        try {
            holder.idSuitgoodsMain.removeAllViews();
            for (ShopCarGoodsInfo.SuitdataBean suitGoodsBean : bean.suitdata) {
                RelativeLayout suitGoods = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_shopcarsuitgoodslist, null);
                TextView goodsName = suitGoods.findViewById(R.id.id_goods_name);
                TextView goodsPrice = suitGoods.findViewById(R.id.id_goods_price);
                TextView goodsNo = suitGoods.findViewById(R.id.id_goods_no);
                TextView remarks = suitGoods.findViewById(R.id.id_goods_remarks);

                String name = GoodsUtil.getGoodsNmae(suitGoodsBean.goodsid);
                name = context.getString(R.string.suit_tag) + name;
                // The length is taken after the suit prefix but before the member tag, so the red
                // span covers only the tag.
                int length = name.length();
                // 判断是否打开会员价
                if (XinyiApp.store.realmGet$ismemberprice().equals("1") && suitGoodsBean.ismember == 1) {
                    name += "[会员]";
                    SpannableStringBuilder span = new SpannableStringBuilder(name);
                    span.setSpan(new ForegroundColorSpan(Color.RED), length, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    goodsName.setText(span);
                } else {
                    goodsName.setText(name);
                }
                BigDecimal b = new BigDecimal(suitGoodsBean.price);
                // Nested prices keep two decimals, for example 3.456 shows as 3.46, unlike the one
                // decimal used for the main row.
                double price = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                goodsPrice.setText(context.getString(R.string.calculation_price) + price);
                // 套餐内数量乘以套餐数量
                goodsNo.setText(suitGoodsBean.goodsno * bean.goodsno + "");
                setRemarks(context, remarks, suitGoodsBean.remarks);
                holder.idSuitgoodsMain.addView(suitGoods);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each remark is a numeric id looked up through GoodsUtil. Its title is wrapped in the bracket
     * strings, and all titles are joined without separators. A non-numeric entry makes
     * Integer.valueOf throw, and an empty list hides the view.
     */
    private void setRemarks(Context context, TextView textView, List<String> remarks) {
        if (remarks.size() > 0) {
            StringBuilder remarS = new StringBuilder();
            for (String remark : remarks) {
                //备注增加了括号
                int id = Integer.valueOf(remark);
                remarS.append(context.getResources().getString(R.string.bracket_left) + GoodsUtil.getGoodsRemarkInfo(id).realmGet$title() + context.getResources().getString(R.string.bracket_right));
            }
            textView.setText(remarS.toString());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void setOthersTag(Context context, ViewHolder holder, ShopCarGoodsInfo bean) {
        // The container is cleared first because a recycled holder would otherwise keep the tags
        // of the item it showed before.
        holder.idOthersView.removeAllViews();


        // Each of the flags zengsong, dabao and discount adds its own red 12sp tag, so a row shows
        // from zero to three tags in that order.
        if (bean.zengsong == 1) {
            TextView item = new TextView(context);
            item.setTextColor(Color.RED);
            item.setTextSize(12f);
            item.setText(R.string.checkoutfragment_goodsitem_zeng_tag);
            holder.idOthersView.addView(item);
        }

        if (bean.dabao == 1) {
            TextView item = new TextView(context);
            item.setTextColor(Color.RED);
            item.setTextSize(12f);
            item.setText(R.string.checkoutfragment_goodsitem_dabao_tag);
            holder.idOthersView.addView(item);

        }

        // Only a discount of exactly 100 adds no tag; any other value, including one above 100,
        // gets a tag.
        if (bean.discount != 100) {
            TextView item = new TextView(context);
            item.setTextColor(Color.RED);
            item.setTextSize(12f);
            item.setText(context.getResources().getString(R.string.bracket_left) + CalculationUtil.div(bean.discount, 10.0) + context.getString(R.string.checkoutfragment_goodsitem_discount_tag) + context.getResources().getString(R.string.bracket_right));
            holder.idOthersView.addView(item);

        }

    }

}
