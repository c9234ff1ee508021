/*
 * Shows a short text or string-resource message, choosing per call between the platform Toast and
 * the EToast2 library. Every public method returns early on a null context, and the two text
 * overloads also return early on empty text, logging it. isNotificationEnabled then picks the
 * path. True uses Toast. False uses EToast2 inside a try block whose exceptions are swallowed, so
 * a failing fallback shows nothing. No state is kept between calls except the TAG constant.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.mic.etoast2.EToast2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ToastUtil {

    public static final String TAG = ToastUtil.class.getSimpleName();

    /**
     * @param context context
     * @param content content
     */
    public static void shortToast(Context context, String content) {
        if (context == null) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches a toast.
        if (TextUtils.isEmpty(content)) {
            LogUtil.e(TAG, "content is null");
            return;
        }
        if (isNotificationEnabled(context)) {
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        } else {
            try {
                EToast2.makeText(context, content, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * @param context context
     * @param content content
     */
    public static void longToast(Context context, String content) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            LogUtil.e(TAG, "content is null");
            return;
        }
        if (isNotificationEnabled(context)) {
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        } else {
            try {
                EToast2.makeText(context, content, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * @param context  context
     * @param resId 已经在R类中实现的资源ID
     */
    public static void shortToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        // Unlike the text overloads, the resource id gets no check here before it is passed on.
        if (isNotificationEnabled(context)) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        } else {
            try {
                EToast2.makeText(context, resId, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * @param context  context
     * @param resourceId 已经在R类中实现的资源ID
     */
    public static void longToast(Context context, int resourceId) {
        if (context == null) {
            return;
        }
        if (isNotificationEnabled(context)) {
            Toast.makeText(context, resourceId, Toast.LENGTH_SHORT).show();
        } else {
            try {
                EToast2.makeText(context, resourceId, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * This is toast method which can know the switch of notification on setting.
     *
     * @param context context
     * @return boolean
     */
    private static boolean isNotificationEnabled(Context context) {
        // Starts false, so callers fall back to EToast2 in three cases: API levels below 19, a
        // non-matching brand on 24 and above, and any reflection failure.
        boolean flag = false;
        /**
         * In general you shold call Toast when notification on setting is or
         * switched.<br>
         * But some Rom can be disabled notification but still call Toast.<br>
         * just for these rom we would allow it.
         */
        if (Build.VERSION.SDK_INT >= 24) {
            // vivo   oppoR9m
            if (DeviceUtil.getBrand().contains("vivo") || DeviceUtil.getBrand().contains("oppo")) {
                // On API 24 and above no permission is queried. Only a brand string containing
                // lowercase "vivo" or "oppo" gives true, and String.contains is case-sensitive.
                flag = true;
                LogUtil.e(TAG, "isNotificationEnabled:true");
            } else {
                LogUtil.e(TAG, "isNotificationEnabled:false");
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            // For API 19 to 23, the post-notification app op is read by looking up checkOpNoThrow
            // and OP_POST_NOTIFICATION by name. Any lookup, access or cast failure is caught below
            // and leaves flag false.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to get is ignored, and the cast
                // unboxes the returned Integer.
                int value = (int) opPostNotificationValue.get(Integer.class);
                // True only when the op mode equals MODE_ALLOWED; any other mode gives false.
                flag = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

}
