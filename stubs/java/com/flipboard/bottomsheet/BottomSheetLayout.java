/* Stand-in for Flipboard's BottomSheetLayout (com.flipboard.bottomsheet): a FrameLayout around the
 * page content that shows a sheet view at its bottom over a dimmed backdrop; tapping the backdrop
 * dismisses the sheet. No slide animation. */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View dimView;
    private View sheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showWithSheetView(View sheet) {
        dismissSheet();
        dimView = new View(getContext());
        dimView.setBackgroundColor(0x80000000);
        // The sheet can't be dragged here, unlike Flipboard's layout, which lets the user drag the
        // sheet up or down to dismiss it.
        dimView.setOnClickListener(v -> dismissSheet());
        addView(dimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutParams params = sheet.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) sheet.getLayoutParams()
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        sheet.setClickable(true);
        addView(sheet, params);
        sheetView = sheet;
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public void dismissSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            removeView(dimView);
            sheetView = null;
            dimView = null;
        }
    }
}
