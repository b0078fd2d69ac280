/*
 * Static helpers that build and show a QMUI tip dialog with a message and an optional success,
 * fail or info icon. Each then closes after SHOW_TIME milliseconds, from a separate thread that
 * sleeps and calls dismiss, and a tap outside closes any of them earlier. getLoadingTip differs:
 * it only builds the loading dialog and leaves show and dismiss to the caller.
 */
package com.example.lala.qingshouyin_phone.common.widget.dialog;

import android.content.Context;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class TipDialog {
    /**
     * Delay before automatic dismissal, in milliseconds: 5000 means five seconds.
     */
    public static final int SHOW_TIME = 5000;

    public static void showTextTip(Context context, String message) {


        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setTipWord(message)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        // The wait runs on a new thread so the caller returns at once; if the sleep is
        // interrupted, the trace is printed and this thread does not dismiss the dialog.
        new Thread(() -> {
            try {
                Thread.sleep(SHOW_TIME);
                tipDialog.dismiss();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public static void showSuccessTip(Context context, String message) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(message)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        new Thread(() -> {
            try {
                Thread.sleep(SHOW_TIME);
                tipDialog.dismiss();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public static void showFailedTip(Context context, String message) {
        // Only this helper checks for a null context; with a null context it shows nothing and
        // returns.
        if(context==null){
            return;
        }
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(message)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        new Thread(() -> {
            try {
                Thread.sleep(SHOW_TIME);
                tipDialog.dismiss();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public static void showInfoTip(Context context, String message) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(message)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        new Thread(() -> {
            try {
                Thread.sleep(SHOW_TIME);
                tipDialog.dismiss();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Returned without calling show(); the tip word comes from the loading_content string
     * resource.
     */
    public static QMUITipDialog getLoadingTip(Context context) {
        return new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(context.getString(R.string.loading_content))
                .create();
    }


}
