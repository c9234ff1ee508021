/*
 * Shows an AlertDialog built from a VersionData, with the version name in the title and the
 * description as the message; the positive button calls OnUpdateListener.onUpdateConfirm, and the
 * negative button only closes the dialog.
 */
package cn.cytadex.ddd.artery.lib.common.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.cytadex.ddd.artery.consigner.R;

/**
 * 更新提示框: shows the new version and its description; confirming tells the listener, which
 * starts the download. It can be put off.
 */
public class UpdateDialog {

    private Context mContext;

    private OnUpdateListener mOnUpdateListener;

    public UpdateDialog(Context context) {
        mContext = context;
    }

    /**
     * Must be set before the user taps; with no listener, confirming just closes the dialog.
     */
    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        mOnUpdateListener = onUpdateListener;
    }

    public void showDialog(VersionData data) {
        // setCancelable(false) is not called, so the back key also closes the dialog without
        // calling the listener.
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.update_new_version, data.getVersionName()))
                .setMessage(data.getDescription())
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOnUpdateListener != null) mOnUpdateListener.onUpdateConfirm();
                    }
                })
                .setNegativeButton(R.string.update_later, null)
                .show();
    }

    public interface OnUpdateListener {
        void onUpdateConfirm();
    }
}
