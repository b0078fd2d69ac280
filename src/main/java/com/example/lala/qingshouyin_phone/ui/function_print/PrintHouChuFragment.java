/*
 * Shows four print settings as rows of one list, each row's detail text being the chosen entry of
 * a string-array resource. The chosen positions are kept as integer indices on the shared
 * XinyiApp.settHouChu object, which is read both to label the rows and to pre-check the dialog.
 * Tapping a row opens a single-choice dialog. Picking an entry writes its index into the
 * SettHouChuInfo row in Realm inside a transaction, points XinyiApp.settHouChu at that row and
 * relabels all four rows. The label arrays must be loaded before the list is built, because
 * labeling indexes into them.
 */
package com.example.lala.qingshouyin_phone.ui.function_print;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseBackFragment;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.ui.function_print.model.SettHouChuInfo;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class PrintHouChuFragment extends BaseBackFragment {

    @BindView(R.id.id_topbar)
    QMUITopBar id_topbar;
    @BindView(R.id.id_group_lv)
    QMUIGroupListView id_group_lv;

    /**
     * Row views are kept as fields so initItemDetailText can relabel them after each change.
     */
    QMUICommonListItemView foodPairingItem;
    QMUICommonListItemView fontHeightItem;
    QMUICommonListItemView fontWidthItem;
    QMUICommonListItemView fontThicknessItem;

    /**
     * Option labels for each row, filled from resources by initItems; a stored index is a position
     * in the matching array.
     */
    private String[] foodPairingItems;
    private String[] fontHeightItems;
    private String[] fontWidthItems;
    private String[] fontThicknessItems;

    /**
     * Row selectors passed from each click handler to showChoiceDialog; each value picks both the
     * label array and the stored index field, matched the same way in both switches.
     */
    private final int TYPE_ONE=1;
    private final int TYPE_TWO=2;
    private final int TYPE_THREE=3;
    private final int TYPE_FOUR=4;

    public static PrintHouChuFragment newInstance() {
        return new PrintHouChuFragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_grouplist);
        // Binds the annotated fields against the content view just set, so id_topbar and
        // id_group_lv are ready for initView.
        ButterKnife.bind(this, getContentView());
    }
    @Override
    public void initView() {
        super.initView();
        // initItems must run before initGroupListView, whose call to initItemDetailText indexes
        // these arrays; in the other order the arrays would still be null.
        initItems();
        initTopBar();
        initGroupListView();
    }

    public void initItems() {
        foodPairingItems=getResources().getStringArray(R.array.printhouchufragment_choice_foodPairingItem);
        fontHeightItems=getResources().getStringArray(R.array.printhouchufragment_choice_fontHeightItem);
        fontWidthItems=getResources().getStringArray(R.array.printhouchufragment_choice_fontWidthItem);
        fontThicknessItems=getResources().getStringArray(R.array.printhouchufragment_choice_fontThicknessItem);
    }

    private void initTopBar() {
        setBackTopBar(id_topbar, getString(R.string.printhouchufragment_topbar_title));
    }

    private void initGroupListView() {
        foodPairingItem = id_group_lv.createItemView(getString(R.string.printhouchufragment_item_foodpairing));
        foodPairingItem.setOrientation(QMUICommonListItemView.VERTICAL);
        fontHeightItem = id_group_lv.createItemView(getString(R.string.printhouchufragment_item_fontheight));
        fontHeightItem.setOrientation(QMUICommonListItemView.VERTICAL);
        fontWidthItem = id_group_lv.createItemView(getString(R.string.printhouchufragment_item_fontwidth));
        fontWidthItem.setOrientation(QMUICommonListItemView.VERTICAL);
        fontThicknessItem = id_group_lv.createItemView(getString(R.string.printhouchufragment_item_fontthickness));
        fontThicknessItem.setOrientation(QMUICommonListItemView.VERTICAL);

        initItemDetailText();

        QMUIGroupListView.newSection(getContext())
                .addItemView(foodPairingItem, view -> {
                    showChoiceDialog(TYPE_ONE);
                })
                .addItemView(fontHeightItem, view -> {
                    showChoiceDialog(TYPE_TWO);
                })
                .addItemView(fontWidthItem, view -> {
                    showChoiceDialog(TYPE_THREE);
                })
                .addItemView(fontThicknessItem, view -> {
                    showChoiceDialog(TYPE_FOUR);
                })
                .addTo(id_group_lv);
    }

    /**
     * Sets each row's detail to the label at its stored index, e.g. a stored font width of 2 shows
     * fontWidthItems[2]; each stored index must lie below its array's length or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private void initItemDetailText(){
        foodPairingItem.setDetailText(foodPairingItems[XinyiApp.settHouChu.realmGet$sett_select_foodPairing()]);
        fontHeightItem.setDetailText(fontHeightItems[XinyiApp.settHouChu.realmGet$sett_select_fontheight()]);
        fontWidthItem.setDetailText(fontWidthItems[XinyiApp.settHouChu.realmGet$sett_select_fontwidth()]);
        fontThicknessItem.setDetailText(fontThicknessItems[XinyiApp.settHouChu.realmGet$sett_select_fontthickness()]);
    }

    private void showChoiceDialog(int type){
        // With a type outside the four handled ones, these defaults give an empty dialog with
        // index 0 checked.
        String[] nowtypeItems= {};
        int checkedIndex=0;
        switch (type){
            case TYPE_ONE:
                nowtypeItems=foodPairingItems;
                checkedIndex=XinyiApp.settHouChu.realmGet$sett_select_foodPairing();
                break;
            case TYPE_TWO:
                nowtypeItems=fontHeightItems;
                checkedIndex=XinyiApp.settHouChu.realmGet$sett_select_fontheight();
                break;
            case TYPE_THREE:
                nowtypeItems=fontWidthItems;
                checkedIndex=XinyiApp.settHouChu.realmGet$sett_select_fontwidth();
                break;
            case TYPE_FOUR:
                nowtypeItems=fontThicknessItems;
                checkedIndex=XinyiApp.settHouChu.realmGet$sett_select_fontthickness();
                break;
        }

        QMUIDialog.CheckableDialogBuilder singleChoiceDialogBuilder = new QMUIDialog.CheckableDialogBuilder(getActivity())
                .setCheckedIndex(checkedIndex)
                .addItems(nowtypeItems, (dialog, index) -> {
                    // executeTransaction runs the block and commits before returning, so the
                    // dialog is dismissed only after the write.
                    AppRealm.getInstanse().executeTransaction(realm -> {
                        // Relies on a SettHouChuInfo row already existing; the first such row is
                        // edited in place rather than a new one created.
                        SettHouChuInfo settHouChuInfo=realm.where(SettHouChuInfo.class).findFirst();
                        // For example, TYPE_THREE with a picked index of 1 sets
                        // sett_select_fontwidth to 1.
                        switch (type){
                            case TYPE_ONE:
                                settHouChuInfo.realmSet$sett_select_foodPairing(index);
                                break;
                            case TYPE_TWO:
                                settHouChuInfo.realmSet$sett_select_fontheight(index);
                                break;
                            case TYPE_THREE:
                                settHouChuInfo.realmSet$sett_select_fontwidth(index);
                                break;
                            case TYPE_FOUR:
                                settHouChuInfo.realmSet$sett_select_fontthickness(index);
                                break;
                        }
                        realm.copyToRealmOrUpdate(settHouChuInfo);
                        // Pointing the shared field at this row lets later reads, such as the next
                        // dialog's checked index, see the new value.
                        XinyiApp.settHouChu=settHouChuInfo;
                        // Relabels all four rows, so the tapped row now shows the entry just
                        // picked.
                        initItemDetailText();
                    });
                    dialog.dismiss();
                });

        singleChoiceDialogBuilder.show();
    }
}
