/*
 * Looks up the three views that TableListFragment declares with @BindView in the given root and
 * assigns them to its fields; unbind clears them again.
 */
package com.example.lala.qingshouyin_phone.ui.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class TableListFragment_ViewBinding implements Unbinder {
    private TableListFragment target;

    @UiThread
    public TableListFragment_ViewBinding(TableListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or has another type,
        // and names the field in the message.
        target.idRefreshsh = Utils.findRequiredViewAsType(source, R.id.id_refresh, "field 'idRefreshsh'", QMUIPullRefreshLayout.class);
        target.idRv = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
        target.idEmpty = Utils.findRequiredViewAsType(source, R.id.id_empty, "field 'idEmpty'", QMUIEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TableListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind call hits the null check above and throws.
        this.target = null;

        target.idRefreshsh = null;
        target.idRv = null;
        target.idEmpty = null;
    }
}
