/*
 * Keeps one region JSON string in its own preference file and returns an empty string until it is
 * set.
 */
package cn.cytadex.ddd.artery.consigner.component.storage.sp;

public class RegionSP extends BaseSP {

    private static final String TAG = RegionSP.class.getSimpleName();

    private static final String JSON = "JSON";

    public static void setJson(String json) {
        setContent(TAG, JSON, json);
    }

    public static String getJson() {
        return getContent(TAG, JSON);
    }

    public static void clear() {
        clear(TAG);
    }
}
