/*
 * Keeps the picked city's id and name in their own preference file.
 */
package cn.cytadex.ddd.artery.consigner.component.storage.sp;

import android.text.TextUtils;

public class CityPickSP extends BaseSP {

    private static final String TAG = CityPickSP.class.getSimpleName();

    private static final String ID = "id";

    private static final String NAME = "name";

    public static String getId() {
        return getContent(TAG, ID);
    }

    public static void setId(String content) {
        setContent(TAG, ID, content);
    }

    public static String getName() {
        return getContent(TAG, NAME);
    }

    /**
     * An empty or null name is replaced by a fixed default city name before saving.
     */
    public static void setName(String content) {
        if (TextUtils.isEmpty(content)) {
            content = "乌鲁木齐";
        }
        setContent(TAG, NAME, content);
    }
    public static void clear() {
        clear(TAG);
    }
}
