/*
 * Keeps the push device token and decides whether a token needs to be uploaded.
 */
package cn.cytadex.ddd.artery.consigner.component.storage.sp;

import android.text.TextUtils;

public class PushSP extends BaseSP {

    private static final String TAG = PushSP.class.getSimpleName();
    private static final String DEVICE_TOKEN = "device_token";

    public static String getDeviceToken() {
        return getContent(TAG, DEVICE_TOKEN);
    }

    public static void setDeviceToken(String deviceToken) {
        setContent(TAG, DEVICE_TOKEN, deviceToken);
    }

    public static void clear() {
        clear(TAG);
    }

    /**
     * Returns true, and saves the token, only when the token is non-empty and differs from the
     * stored one. Example: with "abc" stored, "abd" returns true and is saved, while "abc" or an
     * empty string returns false and nothing changes.
     */
    public static boolean isUpload(String deviceToken) {
        if(!TextUtils.isEmpty(deviceToken)){
            String dt = getDeviceToken();
            if(TextUtils.isEmpty(dt)||!deviceToken.equals(dt)) {
                setDeviceToken(deviceToken);
                return true;
            }
        }
        return  false;
    }
}
