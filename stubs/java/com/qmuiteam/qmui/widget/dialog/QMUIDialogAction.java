/* Stand-in for QMUI 1.x's QMUIDialogAction (the served QMUI is androidx-based): one button at the
   bottom of a QMUIDialog. */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.qmuiteam.qmui.R;

public class QMUIDialogAction {
    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final int mIconRes;
    private final CharSequence mText;
    private final int mProp;
    private final ActionListener mListener;

    public QMUIDialogAction(int iconRes, CharSequence text, int prop, ActionListener listener) {
        mIconRes = iconRes;
        mText = text;
        mProp = prop;
        mListener = listener;
    }

    /** A button that calls the listener with the dialog and this action's index. */
    Button buildView(Context context, QMUIDialog dialog, int index) {
        Button button = new Button(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setText(mText);
        // The negative text color is a fixed red in this stub, unlike QMUI, which takes it from
        // the theme.
        button.setTextColor(mProp == ACTION_PROP_NEGATIVE ? Color.rgb(0xFA, 0x3A, 0x3A)
                : ContextCompat.getColor(context, R.color.qmui_config_color_blue));
        if (mIconRes != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        }
        button.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(dialog, index);
            }
        });
        return button;
    }
}
