/*
 * Shows a forced-update AlertDialog for the URL given to setApkUrl; its button hands the URL to
 * DownloadService.downNewFile and then starts the service, the order DownloadService expects.
 */
package cn.cytadex.ddd.artery.lib.common.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.Constant;

/**
 * 强制更新: a dialog that cannot be dismissed; its only button downloads the new apk through
 * DownloadService, and the dialog stays shown until the installer takes over.
 */
public class UpdateManager {

    private Context mContext;

    private String mApkUrl;

    public UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * Must be set before the button is tapped; a null URL makes DownloadService skip the download.
     */
    public void setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
    }

    public void checkUpdateInfo() {
        // The listener is set on the button after show rather than through setPositiveButton; it
        // replaces the dialog's own handler, so a tap does not dismiss the dialog, and with
        // setCancelable(false) the user cannot close it.
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.update_force_title)
                .setMessage(R.string.update_force_message)
                .setCancelable(false)
                .setPositiveButton(R.string.update_now, null)
                .show().getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Constant.APP_ID must parse as an int and becomes the notification id;
                        // the request is stored before startService so onStartCommand finds it.
                        DownloadService.downNewFile(mApkUrl, Integer.parseInt(Constant.APP_ID),
                                mContext.getString(R.string.app_name));
                        mContext.startService(new Intent(mContext, DownloadService.class));
                    }
                });
    }
}
