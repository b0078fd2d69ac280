/*
 * Builds a dialog for configuring one shopping-cart item: a title with the goods name, an optional
 * section of package components that can be swapped, and a section of remark, packing, gift and
 * discount options. Each control writes straight into the static ShopCarGoodsInfo passed to
 * newInstance, which also keeps a Gson JSON snapshot taken before any edit. Both the cancel button
 * and onCancel pass the edited object and that snapshot to GoodsConfigureUtil.restoredata. The
 * confirm button either adds the item to the cart or, when the first isOrder flag is true, posts a
 * GoodsNoBusInfo on AppBus. newInstance must run before the views are built, because every init
 * method reads the static state.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseDialogFragment;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.util.CalculationUtil;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsRemarkinfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageReplyInfo;
import com.example.lala.qingshouyin_phone.ui.order.bus.GoodsNoBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsConfigureUtil;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;
import com.example.lala.qingshouyin_phone.ui.order.util.OrderUtil;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import java.util.ArrayList;
import java.util.List;

//#商品配置
public class GoodsConfigureFragment extends BaseDialogFragment implements DialogInterface.OnCancelListener {

    /**
     * These three fields are static, so every instance shares them, and a later newInstance call
     * replaces them for any dialog still open.
     */
    private static ShopCarGoodsInfo mShopCarGoodsInfo;
    /**
     * Only index 0 is ever read; the default array of length 1 holds false.
     */
    private static boolean[] mIsOrder;
    private static String mShopCarCopyData;

    @BindView(R.id.id_dialog_title)
    TextView idDialogTitle;
    @BindView(R.id.id_group_lv)
    QMUIGroupListView idGroupLv;
    @BindViews({R.id.id_btn_cancel, R.id.id_btn_sure})
    List<TextView> btnList;


    /**
     * State is kept in static fields, not fragment arguments. For example, newInstance(info)
     * leaves mIsOrder as {false}, while newInstance(info, true) uses the caller's varargs array
     * {true}.
     */
    public static GoodsConfigureFragment newInstance(ShopCarGoodsInfo shopCarGoodsInfo, boolean... isOrder) {

        GoodsConfigureFragment fragment = new GoodsConfigureFragment();
        // The snapshot is serialized before any listener can change the object, so cancelling
        // hands restoredata the values as they were on entry.
        mShopCarCopyData = new Gson().toJson(shopCarGoodsInfo, ShopCarGoodsInfo.class);
        mShopCarGoodsInfo = shopCarGoodsInfo;
        mIsOrder = new boolean[1];
        if (isOrder.length > 0) {
            mIsOrder = isOrder;
        }
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_goodsconfigure);
        // Binding runs after setContentView so that the annotated ids resolve against the inflated
        // layout.
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        // The title is set first, then the package section, then the options section, because each
        // section is appended to idGroupLv in the order it is added.
        initTitleView();
        initSuitGoodsGroupView();
        initOthersGroupView();

    }

    private void initTitleView() {
        idDialogTitle.setText(mShopCarGoodsInfo.getGoodsname());
    }

    private void initOthersGroupView() {
        QMUIGroupListView.Section section;//分组显示布局

        section = QMUIGroupListView.newSection(getContext())
                .setTitle(getString(R.string.goodsconfigfragment_section_others));

        //商品备注
        QMUICommonListItemView remarkItemView = idGroupLv.createItemView(
                getString(R.string.goodsconfigfragment_item_goodsremakrs));
        remarkItemView.setDetailText(getRemarkItemText());//描述
        remarkItemView.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        //打包
        final QMUICommonListItemView dabaoItemView = idGroupLv.createItemView(
                getString(R.string.goodsconfigfragment_item_dabao));
        dabaoItemView.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        CheckBox dabaoItemCheckBox = dabaoItemView.getSwitch();
        // A nonzero dabao shows as checked; toggling the switch stores exactly 1 or 0.
        dabaoItemCheckBox.setChecked(mShopCarGoodsInfo.dabao != 0);
        dabaoItemCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mShopCarGoodsInfo.dabao = isChecked ? 1 : 0;
        });
        //赠送
        QMUICommonListItemView zengItemView = idGroupLv.createItemView(
                getString(R.string.goodsconfigfragment_item_zeng));
        zengItemView.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        CheckBox zengCheckBox = zengItemView.getSwitch();
        zengCheckBox.setChecked(mShopCarGoodsInfo.zengsong != 0);
        zengCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mShopCarGoodsInfo.zengsong = isChecked ? 1 : 0;
            // Unchecking the gift switch sets zuid to -1; checking it stores the logged-in user's
            // uid as an Integer.
            mShopCarGoodsInfo.zuid = !isChecked ? -1 : Integer.valueOf(XinyiApp.user.realmGet$uid());
        });
        //商品折扣

        String disCountText = getDisCountItemText(mShopCarGoodsInfo.discount);

        // The discount row is always built, but it is only added to the section under the
        // conditions below.
        QMUICommonListItemView discountItemView = idGroupLv.createItemView(
                getString(R.string.goodsconfigfragment_item_goodsdiscount));
        discountItemView.setDetailText(disCountText);
        discountItemView.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);


        //商品备注，适用于非套餐商品
        if (XinyiApp.goodsRemarkList.size() > 0 && mShopCarGoodsInfo.suitflag != 1
                && !TextUtils.isEmpty(GoodsUtil.getGoods(mShopCarGoodsInfo.goodsid).remarks)) {
            // The remark row appears only when the global remark list is non-empty, the item is
            // not a package (suitflag != 1), and the goods has non-empty remarks. On tap the
            // handler fetches the per-goods list again and shows a tip if that list is empty.
            section.addItemView(remarkItemView, v -> {
                if (GoodsUtil.getGoodsRemakrList(mShopCarGoodsInfo.goodsid).size() > 0) {
                    showGoodsRemakrsDialog(GoodsUtil.getGoodsRemakrList(mShopCarGoodsInfo.goodsid), remarkItemView);
                } else {
                    TipDialog.showInfoTip(getContext(), getString(R.string.goodsconfigfragment_goodsnoremakrs_tip));
                }
            });
        }

        //打包
        section.addItemView(dabaoItemView, v -> {
        });
        //赠送
        section.addItemView(zengItemView, v -> {
        });
        //商品折扣,整单未打折且商品支持才有效
        if (XinyiApp.discountList.size() > 0
                && XinyiApp.mCurrentTable.order.discount == 100
                && GoodsUtil.getGoods(mShopCarGoodsInfo.goodsid).zhekou == 1) {
            // The discount row appears only when discounts exist, the table's whole-order discount
            // is 100 (none applied), and the goods has zhekou equal to 1.
            section.addItemView(discountItemView, v -> {
                showDisCountDialog(discountItemView);
            });
        }

        // The packing and gift rows have empty click handlers and are added unconditionally.
        section.addTo(idGroupLv);


    }

    /**
     * The section is built only when suitflag is 1 and the goods' suitflagtype is not 2. It adds
     * one row per suitdata entry: rows with replaystatus 1 open the replacement dialog with their
     * index, and other rows only show a tip.
     */
    private void initSuitGoodsGroupView() {

        //如果是套餐商品的组合换购，尚不可配置
        if (mShopCarGoodsInfo.suitflag == 1 && GoodsUtil.getGoods(mShopCarGoodsInfo.goodsid).suitflagtype != 2) {
            QMUIGroupListView.Section section;//分组显示布局
            QMUICommonListItemView itemView;//item

            section = QMUIGroupListView.newSection(getContext())
                    .setTitle(getString(R.string.goodsconfigfragment_section_suitgoods));

            for (int i = 0; i < mShopCarGoodsInfo.suitdata.size(); i++) {


                ShopCarGoodsInfo.SuitdataBean suitdataBean = mShopCarGoodsInfo.suitdata.get(i);


                //如果是可替换换购商品

                if (suitdataBean.replaystatus == 1) {

                    itemView = idGroupLv.createItemView(suitdataBean.goodsname);
                    itemView.setDetailText(getSuitGoodsItemText(suitdataBean));
                    itemView.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

                    // These effectively final copies let the lambda capture this iteration's index
                    // and row.
                    final int finalI = i;
                    final QMUICommonListItemView finalItem1 = itemView;
                    section.addItemView(itemView, v -> {

                        showSuitReplayDailog(suitdataBean, finalItem1, finalI);
                    });
                } else {
                    //固定商品，不可点击设置
                    itemView = idGroupLv.createItemView(suitdataBean.goodsname);
                    itemView.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CUSTOM);
                    // Fixed components get a custom accessory image instead of the chevron
                    // accessory type.
                    ImageView imageView = getItemSeatView();
                    itemView.addAccessoryCustomView(imageView);
                    itemView.setDetailText(getSuitGoodsItemText(suitdataBean));
                    section.addItemView(itemView, v -> {
                        TipDialog.showInfoTip(getContext(),
                                getContext().getResources().getString(R.string.goodsconfigfragment_unsuit_tip));
                    });
                }
            }
            section.addTo(idGroupLv);
        }
    }

    /**
     * Returns a new wrap-content ImageView showing the white chevron icon, centred.
     */
    private ImageView getItemSeatView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.mipmap.icon_chevron_white);
        return imageView;
    }


    /**
     * The remarks field holds remark ids as strings. Each id is parsed with Integer.valueOf, its
     * title is looked up through GoodsUtil, and the titles are joined. For example, ids ["3","7"]
     * with titles A and B give "A,B"; an empty list gives the "no remarks" string.
     */
    private String getRemarkItemText() {
        String remakText;
        //如果大于0表示选中备注
        if (mShopCarGoodsInfo.remarks.size() > 0) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < mShopCarGoodsInfo.remarks.size(); i++) {
                sb.append(GoodsUtil.getGoodsRemarkInfo(Integer.valueOf(
                        mShopCarGoodsInfo.remarks.get(i))).realmGet$title()
                );
                // The comma is appended only between entries, so the text has no trailing comma.
                if (i != mShopCarGoodsInfo.remarks.size() - 1) {
                    sb.append(",");
                }
            }
            remakText = sb.toString();
        } else {
            remakText = getString(R.string.goodsconfigfragment_unremakrs);
        }
        return remakText;
    }

    /**
     * A value of 100 means no discount is selected. Any other value is passed with 10.0 to
     * CalculationUtil.div, and the result gets the discount suffix string.
     */
    private String getDisCountItemText(double discount) {
        String disCountDetail;
        if (discount == 100) {//说明未选中折扣
            disCountDetail = getContext().getResources().getString(R.string.goodsconfigfragment_item_undiscount);
        } else {
            disCountDetail = CalculationUtil.div(discount, 10.0) + getString(R.string.goodsconfigfragment_item_discount);
        }
        return disCountDetail;
    }

    /**
     * The text is the multiply string, then goodsno, a space, the add string, and then price.
     */
    private String getSuitGoodsItemText(ShopCarGoodsInfo.SuitdataBean suitdataBean) {
        return getString(R.string.calculation_mul) +
                suitdataBean.goodsno +
                " " + getString(R.string.calculation_add) +
                suitdataBean.price;
    }

    /**
     * The title array follows the order of goodsRemakrList, so checked indexes map back to list
     * positions. The per-item click handler is empty, so a selection is applied only when the sure
     * action runs.
     */
    private void showGoodsRemakrsDialog(List<GoodsRemarkinfo> goodsRemakrList, QMUICommonListItemView itemView) {

        String[] remakItems = new String[goodsRemakrList.size()];
        for (int i = 0; i < goodsRemakrList.size(); i++) {
            remakItems[i] = goodsRemakrList.get(i).realmGet$title();
        }
        final QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(getActivity())
                .setCheckedItems(OrderUtil.getRemakeChecked(mShopCarGoodsInfo.remarks, goodsRemakrList))
                .addItems(remakItems, (dialog, which) -> {
                });

        builder.addAction(getResources().getString(R.string.dialog_cancel), (dialog, index) -> dialog.dismiss());
        builder.addAction(getResources().getString(R.string.dialog_sure), (dialog, index) -> {

            // Replacing the list, instead of appending to it, drops remarks that were unchecked.
            // Each checked entry contributes its grid as a string.
            mShopCarGoodsInfo.remarks = new ArrayList<>();
            for (int i = 0; i < builder.getCheckedItemIndexes().length; i++) {
                mShopCarGoodsInfo.remarks.add("" + goodsRemakrList.get(builder.getCheckedItemIndexes()[i]).realmGet$grid());

            }
            itemView.setDetailText(getRemarkItemText());
            dialog.dismiss();

        });
        builder.show();
    }

    /**
     * The replacement options come from the package-reply list for the gpid of the component at
     * posstion. Picking one overwrites this suitdata element in place with the option's goodsid,
     * name and goodsno, sets price to the option's addprice, and refreshes the row.
     */
    private void showSuitReplayDailog(ShopCarGoodsInfo.SuitdataBean suitdataBean, QMUICommonListItemView itemView, int posstion) {

        String[] suitGoodsItems;
        int checkedIndex;
        final List<PackageReplyInfo> goodsReplayList = GoodsUtil.getPackageReplyList(
                GoodsUtil.getPackageRSuitGoods(mShopCarGoodsInfo.goodsid, posstion).realmGet$gpid());
        suitGoodsItems = new String[goodsReplayList.size()];
        for (int i = 0; i < goodsReplayList.size(); i++) {
            suitGoodsItems[i] = goodsReplayList.get(i).realmGet$goodsname();
        }

        //实现对应商品的显示
        checkedIndex = OrderUtil.getPackageReplaySuitGoodsChecked(suitdataBean.goodsid, goodsReplayList);


        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getActivity())
                .setCheckedIndex(checkedIndex)
                .addItems(suitGoodsItems, (dialog, which) -> {
                    PackageReplyInfo replyInfo = goodsReplayList.get(which);
                    //这里处理商品和商品价格
                    suitdataBean.goodsid = replyInfo.realmGet$goodsid();
                    suitdataBean.goodsname = replyInfo.realmGet$goodsname();
                    suitdataBean.goodsno = replyInfo.realmGet$goodsno();
                    suitdataBean.price = replyInfo.realmGet$addprice();
                    //刷新视图
                    itemView.setText(suitdataBean.goodsname);
                    itemView.setDetailText(getSuitGoodsItemText(suitdataBean));
                    dialog.dismiss();
                });
        builder.show();
    }


    public void showDisCountDialog(QMUICommonListItemView discountItemView) {
        // Labels follow the order of XinyiApp.discountList, so the picked index 'which' maps back
        // to the same entry in the click handler.
        String[] gooddisCountItems = new String[XinyiApp.discountList.size()];

        for (int i = 0; i < XinyiApp.discountList.size(); i++) {
            gooddisCountItems[i] = getDisCountItemText(XinyiApp.discountList.get(i).realmGet$discount());
        }

        //默认选中当前折扣
        int checkedIndex = OrderUtil.getDisCountChecked(mShopCarGoodsInfo.discount);

        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getActivity())
                .setCheckedIndex(checkedIndex)
                .addItems(gooddisCountItems, (dialog, which) -> {
                    // The chosen discount is stored on the item right away, and the row text is
                    // rebuilt from it.
                    mShopCarGoodsInfo.discount = XinyiApp.discountList.get(which).realmGet$discount();
                    discountItemView.setDetailText(getDisCountItemText(mShopCarGoodsInfo.discount));
                    dialog.dismiss();
                });
        builder.show();
    }

    @Override
    public void initListener() {
        super.initListener();

        //取消
        btnList.get(0).setOnClickListener(v -> {
            // Cancel hands restoredata the edited object and the entry snapshot, and only then
            // dismisses.
            GoodsConfigureUtil.restoredata(mShopCarGoodsInfo, mShopCarCopyData);
            dismiss();
        });

        //确定
        btnList.get(1).setOnClickListener(v -> {
            // When the flag is false the item is added to the cart by goodsid; when it is true
            // only a bus event is posted.
            if (!mIsOrder[0]) {
                //加入购物车
                OrderUtil.function_addGoodsToShopCar(mShopCarGoodsInfo.goodsid, mShopCarGoodsInfo);
            } else {
                //发送事件通知
                AppBus.getInstanse().post(new GoodsNoBusInfo());

            }
            // The dialog closes after either branch.
            dismiss();

        });

    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Back-press or outside-touch cancellation makes the same restoredata call as the cancel
        // button.
        GoodsConfigureUtil.restoredata(mShopCarGoodsInfo, mShopCarCopyData);
    }
}
