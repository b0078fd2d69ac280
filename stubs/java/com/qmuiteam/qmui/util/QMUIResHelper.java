/* Stand-in for QMUI 1.x's QMUIResHelper (the served QMUI is androidx-based). */
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

public final class QMUIResHelper {
    private QMUIResHelper() {
    }

    /** The theme's value of a dimension attribute in pixels, 0 if the theme lacks it. */
    public static int getAttrDimen(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
    }

    /** The theme's value of a colour attribute, 0 if the theme lacks it. */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : 0;
    }
}
