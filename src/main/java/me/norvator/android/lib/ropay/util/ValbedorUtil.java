/*
 * Checks the device's API level and, from Android 6.0 up, writes a log line when asked to add
 * permissions.
 */
package me.norvator.android.lib.ropay.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import com.valbedor.cppaysdk.util.LogUtils;

/**
 * 银联支付相关util
 */
public class ValbedorUtil {


    /**
     * 添加权限
     *
     * @param activity
     */
    public static void addPermission(Activity activity) {
        if (isMarshmallow()) {
            LogUtils.i("动态添加权限");
        }
    }

    @TargetApi(23)
    private static boolean isMarshmallow() {
        // Compares the runtime SDK level against M, i.e. 23, so older devices skip the log.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
    }

}
