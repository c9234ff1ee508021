/*
 * Keeps app-level values in one preference file: the last version update time, a guide marker and
 * a marker set once push tags are registered.
 */
package cn.cytadex.ddd.artery.consigner.component.storage.sp;

import android.text.TextUtils;

public class AppSP extends BaseSP {

    private static final String TAG = AppSP.class.getSimpleName();
    private static final String VERSION_UPDATE_TIME = "version_update_time";
    private static final String GUIDE = "GUIDE";
    private static final String JPUSHTAGS = "JPushTags";

    public static void setVersionUpdateTime(String updateTime) {
        setContent(TAG, VERSION_UPDATE_TIME, updateTime);
    }

    /**
     * Returns "0" instead of an empty string when no time was saved, so callers always get a
     * value.
     */
    public static String getVersionUpdateTime() {
        String updateTime = getContent(TAG, VERSION_UPDATE_TIME);
        if (TextUtils.isEmpty(updateTime)) {
            updateTime = "0";
        }
        return updateTime;
    }

    public static void setGuideFinish(String url) {
        setContent(TAG, GUIDE, url);
    }

    public static String getGuideFinish() {
        return getContent(TAG, GUIDE);
    }

    /**
     * Stores a fixed non-empty marker, so getJPushTags returns an empty string until this has run.
     */
    public static void setJPushTags() {
        setContent(TAG, JPUSHTAGS, "jpushtags");
    }

    public static String getJPushTags() {
        return getContent(TAG, JPUSHTAGS);
    }

    public static void clear() {
        clear(TAG);
    }
}
