/*
 * Returns the absolute path of the shared external storage root as a String.
 */
package me.norvator.lib.photopicker.util;

import android.os.Environment;

/**
 * 外部存储工具
 */
public class SDUtil {

    /**
     * 外部存储根目录
     */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
