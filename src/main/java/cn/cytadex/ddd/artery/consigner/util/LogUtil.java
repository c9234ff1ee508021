/*
 * Sends debug-only log output to Android's error level, tagged by a string or by an object's
 * class. Null messages are replaced with a fixed placeholder text.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.util.Log;

import cn.cytadex.ddd.artery.consigner.common.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class LogUtil {

    /**
     * Fixed when the class loads, so later changes to AppConfig's debug flag do not affect
     * logging.
     */
    private static final boolean LOGABLE;

    static {
        AppConfig.getInstance();
        LOGABLE = AppConfig.isDebug();
    }

    private static List<String> blockTags = new ArrayList<>();
    static {
        blockTags.add("LruBitmapImageCache");
        blockTags.add("DiskCache");
    }

    public static void log(String tag, String msg) {
        if (LOGABLE) {
            msg = msg == null ? "tag msg is null" : msg;
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOGABLE) {
            msg = msg == null ? "tag msg is null" : msg;
            Log.e(tag, msg);
        }
    }

    /**
     * object must be non-null, because its runtime class's simple name becomes the tag.
     */
    public static void e(Object object, String msg) {
        if (LOGABLE) {
            msg = msg == null ? "tag msg is null" : msg;
            Log.e(object.getClass().getSimpleName(), msg);
        }
    }
}
