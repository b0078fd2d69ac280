/*
 * Renders one cart line of the checkout list from a ShopCarGoodsInfo, using GoodsUtil to look up
 * the goods for its picture, name and unit. onBindViewHolder picks a full row or a not-found row
 * by whether the looked-up goods has a non-empty name. The full path builds a styled name, a
 * quantity, a price from getGoodsPrice, red tags from setOthersTag and remarks from setRemarks;
 * for a set (suitflag 1) it also adds one sub-row per component through initSuitGoodsList.
 * Containers are emptied before they are refilled, because RecyclerView reuses holders across
 * items.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.binder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CheckOutGoodsListBinder extends ItemViewBinder<ShopCarGoodsInfo, CheckOutGoodsListBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_checkoutgoodslist, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopCarGoodsInfo item) {
        // Any bound view supplies the Context used for string, colour and inflation lookups.
        Context mContext = holder.tvList.get(0).getContext();
        // The goods definition is looked up by id; its goodsname being empty is what sends the row
        // to the not-found branch below.
        GoodsInfo mGoodsinfo = GoodsUtil.getGoods(item.goodsid);
        String item_name =item.getGoodsname();
        // A recycled holder may still carry an earlier set's component rows.
        holder.idSuitgoodsMain.removeAllViews();
        if(!TextUtils.isEmpty(mGoodsinfo.goodsname)){
            holder.tvList.get(0).setText("");
            holder.idGoodsImage.setImageURI(Uri.parse(mGoodsinfo.shoppic));
            //判断会员
            if(XinyiApp.store.realmGet$ismemberprice().equals("1")&&item.ismember==1){
                item_name+="[会员]";
            }

            int suitIndex = 0;//特殊标记
            // When peicaiid is above 1, this line is one component of a set meal, so the suit tag
            // string is prefixed and later offsets shift by its length.
            if(item.peicaiid>1){
                //是一份套餐的商品套
                String suitname = mContext.getString(R.string.suit_tag);
                item_name = suitname + item_name;
                suitIndex = suitname.length();
                counter++;
            }
            //特殊显示商品名称
            SpannableStringBuilder spannableString = new SpannableStringBuilder(item_name);
            ForegroundColorSpan   foregroundColorSpan = new ForegroundColorSpan(Color.RED);
            // The red span starts right after the prefix plus the cart name and so covers only an
            // appended member tag. Example: name "Tea" with no prefix becomes "Tea[会员]", which is
            // 7 chars, and red covers 3 to 7. With no tag appended, start equals end and no text
            // falls inside the span.
            spannableString.setSpan(foregroundColorSpan, suitIndex+item.getGoodsname().length(), item_name.length(),(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
            if(item.peicaiid>1){
                // The sizes use dip units (second argument true): set components are drawn at 12
                // and ordinary lines at 14.
                spannableString.setSpan(new AbsoluteSizeSpan(12,true), 0, item_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            }else{
                spannableString.setSpan(new AbsoluteSizeSpan(14,true), 0, item_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            }

            //设置重量 个数
            if(item.wstatus==1){
                holder.tvList.get(2).setText(mContext.getResources().getString(R.string.calculation_mul)+item.weight+ GoodsUtil.getGoodsUnitName(mGoodsinfo.guid));
            }else{
                holder.tvList.get(2).setText(mContext.getResources().getString(R.string.calculation_mul)+item.goodsno+GoodsUtil.getGoodsUnitName(mGoodsinfo.guid));
            }
            //设置商品名称
            holder.tvList.get(1).setText(spannableString);

            //设置商品价格
            holder.tvList.get(3).setText(mContext.getResources().getString(R.string.calculation_price)+ getGoodsPrice(item));
            //设置赠送 打包 折
            setOthersTag(mContext,holder,item);
            //设置备注
            setRemarks(mContext,holder.idGoodsRemarks, item.remarks);

            if(item.suitflag==1){
                initSuitGoodsList(mContext,holder,item);
            }

        }else{
            // Not-found path: the number slot shows a warning colour, the tip text and the cart's
            // own name in brackets, and every other field is blanked.
            holder.tvList.get(0).setTextColor(mContext.getResources().getColor(R.color.order_goodslist_goodsprice_bg));
            holder.tvList.get(0).setText(mContext.getString(R.string.checkoutfragment_binder_nogoods_tip)+  mContext.getString(R.string.bracket_left)+item.getGoodsname()+mContext.getString(R.string.bracket_right));
            // What an earlier bind of this holder showed is cleared back to the layout's empty row.
            holder.idGoodsImage.setImageURI((Uri) null);
            holder.tvList.get(1).setText("");
            holder.tvList.get(2).setText("");
            holder.tvList.get(3).setText("");
            holder.idOthersView.removeAllViews();
            holder.idGoodsRemarks.setText("");
        }
    }

    /**
     * Starts at 1 and grows by one each time a set-component line (peicaiid above 1) is bound; it
     * is shared by all rows this binder draws.
     */
    private int counter=1;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_others_view)
        LinearLayout idOthersView;
        @BindView(R.id.id_goods_image)
        SimpleDraweeView idGoodsImage;
        @BindView(R.id.id_goods_remarks)
        TextView idGoodsRemarks;
        /**
         * The order here must match the indexes used in onBindViewHolder: 0 number, 1 name, 2
         * quantity, 3 price.
         */
        @BindViews({R.id.id_no, R.id.id_goods_name, R.id.id_goods_no, R.id.id_goods_price})
        List<TextView> tvList;
        @BindView(R.id.id_suitgoods_main)
        LinearLayout idSuitgoodsMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Adds one inflated sub-row per entry in info.suitdata. Each sub-row shows the suit tag with
     * the component name, its unit price, and its quantity multiplied by the set count.
     */
    private void initSuitGoodsList(Context mContext, ViewHolder holder, ShopCarGoodsInfo info){
        // Any exception thrown while building sub-rows is only printed, and the sub-rows added
        // before it stay in the container.
        try{
            holder.idSuitgoodsMain.removeAllViews();
            for (ShopCarGoodsInfo.SuitdataBean suitGoods :info.suitdata) {
                GoodsInfo goodsInfo = GoodsUtil.getGoods(suitGoods.goodsid);
                // With no parent passed, the layout's root layout_ attributes are not applied;
                // addView later gives the row the container's default params.
                RelativeLayout suit_item = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_checkoutsuitgoodslist, null);
                TextView id_goods_name = suit_item.findViewById(R.id.id_goods_name);
                TextView id_goods_price = suit_item.findViewById(R.id.id_goods_price);
                TextView id_goods_no = suit_item.findViewById(R.id.id_goods_no);
                String item_name = mContext.getString(R.string.suit_tag)+ goodsInfo.goodsname;
                // The offset is taken before the member tag is appended, so the red span below
                // covers only that tag.
                int suitIndex = item_name.length();
                //判断会员
                if(XinyiApp.store.realmGet$ismemberprice().equals("1")&&suitGoods.ismember==1){
                    item_name+="[会员]";
                    //特殊显示商品名称
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(item_name);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    spannableString.setSpan(foregroundColorSpan, suitIndex, item_name.length(),(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
                    id_goods_name.setText(spannableString);
                }else{
                    id_goods_name.setText(item_name);
                }
                id_goods_price.setText(mContext.getString(R.string.calculation_price)+ suitGoods.price);
                // The displayed count is the per-set amount times the number of sets; for example,
                // 2 per set with goodsno 3 shows 6. The price line shows the component's own price
                // and is not multiplied.
                id_goods_no.setText(mContext.getResources().getString(R.string.calculation_mul)+ suitGoods.goodsno*info.goodsno+GoodsUtil.getGoodsUnitName(goodsInfo.guid));
                holder.idSuitgoodsMain.addView(suit_item);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * 设置备注
     */
    private void setRemarks(Context mContext,TextView idGoodsRemarks ,List<String> remarks){
        // Each remark entry must parse as an integer id; its title is looked up and wrapped in the
        // bracket strings, and all titles are joined with no separator. An empty list shows the
        // no-remarks text.
        if (remarks.size() >0) {
            StringBuilder sbremark=new StringBuilder();
            for (String s: remarks) {
                sbremark.append( mContext.getResources().getString(R.string.bracket_left)+ GoodsUtil.getGoodsRemarkInfo(Integer.valueOf(s)).realmGet$title() +mContext.getResources().getString(R.string.bracket_right));
            }
            idGoodsRemarks.setText(sbremark.toString());
        } else {
            idGoodsRemarks.setText(R.string.checkoutfragment_goodsitem_unremarks_tag);
        }
    }

    /**
     * 设置商品标签（赠送、打包、折）
     */
    private void setOthersTag(Context mContext , ViewHolder holder ,  ShopCarGoodsInfo info){
        // Cleared first so that a reused holder never keeps tags from an earlier item. Tags are
        // added in a fixed order: gift, takeaway pack, discount.
        holder.idOthersView.removeAllViews();
        if(info.zengsong==1){
            TextView zengsong_tv =new TextView(mContext);
            zengsong_tv.setTextColor(Color.RED);
            zengsong_tv.setTextSize(12);
            zengsong_tv.setText(R.string.checkoutfragment_goodsitem_zeng_tag);
            holder.idOthersView.addView(zengsong_tv);
        }
        if(info.dabao==1){
            TextView  dabao_tv =new TextView(mContext);
            dabao_tv.setTextColor(Color.RED);
            dabao_tv.setTextSize(12);
            dabao_tv.setText(R.string.checkoutfragment_goodsitem_dabao_tag);
            holder.idOthersView.addView(dabao_tv);
        }
        // 100 means no discount. Any other value is shown divided by 10 between the bracket
        // strings, so 85 shows 8.5 followed by the discount tag.
        if(info.discount!=100){
            TextView   discount_tv =new TextView(mContext);
            discount_tv.setTextColor(Color.RED);
            discount_tv.setTextSize(12);
            discount_tv.setText(
                    mContext.getResources().getString(R.string.bracket_left)+
                            CalculationUtil.div(info.discount,10d)+mContext.getString(R.string.checkoutfragment_goodsitem_discount_tag)+
                            mContext.getResources().getString(R.string.bracket_right));
            holder.idOthersView.addView(discount_tv);
        }
    }

    /**
     * Computes unit price times discount/100 times goodsno, or times weight for a weighed line
     * (wstatus 1). Example: price 20, discount 80, goodsno 2 gives 32 before rounding. Discount
     * 100 with non-zero wstatus uses RoundingPrice, discount 100 with wstatus 0 uses
     * set_order_rounding_price, and any other discount uses set_order_discount_rounding_price.
     */
    private Double getGoodsPrice(ShopCarGoodsInfo info){
        // The unit price is scaled by discount/100; for example, price 20 with discount 80 gives
        // 16.
        Double itemp = CalculationUtil.mul(info.price,CalculationUtil.div(info.discount,100D));
        double goodsno = info.wstatus == 1 ? info.weight : info.goodsno;
        // A discount of 100 with wstatus 0 or non-zero, and any other discount, each send the
        // product to a different CalculationUtil rounding routine.
        Double total_price =Double.valueOf(info.discount==100?(info.wstatus!=0)?  CalculationUtil.RoundingPrice( goodsno*itemp): CalculationUtil.set_order_rounding_price(CalculationUtil.mul(itemp,Double.valueOf(goodsno))): CalculationUtil.set_order_discount_rounding_price(CalculationUtil.mul(itemp,Double.valueOf(goodsno))));

        // A gift line (zengsong 1) always shows 0, whatever total was computed.
        return (info.zengsong==1?0D:total_price);
    }





}
