/*
 * Keeps one static ProgressDialog: show dismisses any earlier one before creating a new dialog,
 * and hide dismisses it and drops the reference, which also lets go of the Context passed to show.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框，同一时间只显示一个
 */
public class LoadingUtil {

    private static ProgressDialog mDialog;

    public static void show(Context context) {
        hide();
        mDialog = new ProgressDialog(context);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public static void hide() {
        if (mDialog != null && mDialog.isShowing()) {
            // Dismiss failures are logged, not thrown, and mDialog is cleared either way so the
            // next show starts fresh.
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                LogUtil.e(LoadingUtil.class.getSimpleName(), e.getMessage());
            }
        }
        mDialog = null;
    }
}
