/*
 * Reads the channel name from the UMENG_CHANNEL meta-data of the app's own manifest entry, falling
 * back to "official".
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 包信息
 */
public class PackageUtil {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    private static final String DEFAULT_CHANNEL = "official";

    /**
     * 渠道号：manifest中meta-data UMENG_CHANNEL，没有时为默认渠道
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle or key falls through to the default; String.valueOf also
            // turns a numeric meta-data value into text.
            if (info.metaData != null && info.metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(info.metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the app's own package is logged and also yields the default.
            LogUtil.e(PackageUtil.class.getSimpleName(), e.getMessage());
        }
        return DEFAULT_CHANNEL;
    }
}
