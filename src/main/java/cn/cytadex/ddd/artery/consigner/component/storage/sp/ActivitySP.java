/*
 * Keeps one activity URL in its own preference file and returns an empty string until one is set.
 */
package cn.cytadex.ddd.artery.consigner.component.storage.sp;

public class ActivitySP extends BaseSP {

    private static final String TAG = ActivitySP.class.getSimpleName();

    private static final String ACTIVITY_URL = "activity_url";

    public static String getActivityUrl() {
        return getContent(TAG, ACTIVITY_URL);
    }

    public static void setActivityUrl(String activityUrl) {
        setContent(TAG, ACTIVITY_URL, activityUrl);
    }
    public static void clear() {
        clear(TAG);
    }
}
