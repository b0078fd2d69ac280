/* Stand-in for QMUI 1.x's QMUIPullRefreshLayout (the served QMUI is androidx-based): a container around
   one content view. Dragging down while the content is at its top moves the content down; letting go
   beyond the refresh offset keeps a spinner showing and calls OnPullListener.onRefresh() until
   finishRefresh(). */
package com.qmuiteam.qmui.widget.pullRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUIPullRefreshLayout extends FrameLayout {

    public interface OnPullListener {
        void onMoveTarget(int offset);

        void onMoveRefreshView(int offset);

        void onRefresh();
    }

    /** Where the spinner's top goes, for a content pulled down by targetOffset pixels. */
    public interface RefreshOffsetCalculator {
        int calculateRefreshOffset(int targetOffset, int refreshViewHeight);
    }

    private final ProgressBar mRefreshView;
    private final int mTouchSlop;
    private final int mRefreshOffset;
    private OnPullListener mListener;
    private RefreshOffsetCalculator mCalculator = new QMUIDefaultRefreshOffsetCalculator();
    private float mDownY;
    private boolean mDragging;
    private boolean mRefreshing;
    private int mOffset;

    public QMUIPullRefreshLayout(Context context) {
        this(context, null);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshOffset = QMUIDisplayHelper.dp2px(context, 64);
        int size = QMUIDisplayHelper.dp2px(context, 32);
        // The spinner is a plain indeterminate ProgressBar here, unlike QMUI, whose layout draws
        // its own RefreshView.
        mRefreshView = new ProgressBar(context);
        mRefreshView.setVisibility(GONE);
        addView(mRefreshView, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bringChildToFront(mRefreshView);
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    public void setRefreshOffsetCalculator(RefreshOffsetCalculator calculator) {
        mCalculator = calculator;
    }

    /** Ends a refresh: the spinner goes and the content returns to the top. */
    public void finishRefresh() {
        mRefreshing = false;
        moveTo(0);
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mRefreshView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canStartDrag(float y) {
        View target = target();
        return !mRefreshing && y - mDownY > mTouchSlop && (target == null || !target.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging = mDragging || canStartDrag(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = mDragging || canStartDrag(ev.getY());
                if (mDragging) {
                    moveTo((int) Math.max(0, (ev.getY() - mDownY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= mRefreshOffset) {
                        mRefreshing = true;
                        moveTo(mRefreshOffset);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        moveTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Positions change at once with no animation here; QMUI's layout scrolls the content back to
     * the top, or to the refresh offset, with a Scroller.
     */
    private void moveTo(int offset) {
        mOffset = offset;
        View target = target();
        if (target != null) {
            target.setTranslationY(offset);
        }
        int refreshTop = mCalculator.calculateRefreshOffset(offset, mRefreshView.getHeight());
        mRefreshView.setTranslationY(refreshTop);
        mRefreshView.setVisibility(offset > 0 || mRefreshing ? VISIBLE : GONE);
        if (mListener != null) {
            mListener.onMoveTarget(offset);
            mListener.onMoveRefreshView(refreshTop);
        }
    }
}
