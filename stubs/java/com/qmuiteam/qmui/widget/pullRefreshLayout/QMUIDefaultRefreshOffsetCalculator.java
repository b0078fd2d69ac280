/* Stand-in for QMUI 1.x's QMUIDefaultRefreshOffsetCalculator (the served QMUI is androidx-based):
   keeps the spinner centred in the gap above the pulled content. */
package com.qmuiteam.qmui.widget.pullRefreshLayout;

public class QMUIDefaultRefreshOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    @Override
    public int calculateRefreshOffset(int targetOffset, int refreshViewHeight) {
        return (targetOffset - refreshViewHeight) / 2;
    }
}
