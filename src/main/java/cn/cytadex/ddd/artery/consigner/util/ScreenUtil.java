/*
 * Static helpers that read the current Resources DisplayMetrics on each call, plus a dp-to-px
 * conversion built on the density.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * desc   : 屏幕尺寸工具类
 */
public final class ScreenUtil {

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private ScreenUtil() {
    }

    private static DisplayMetrics getMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 屏幕像素比例
     */
    public static float getDensity(Context context) {
        return getMetrics(context).density;
    }

    /**
     * 屏幕像素密度
     */
    public static float getDensityDpi(Context context) {
        return getMetrics(context).densityDpi;
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * getDensity(context) + 0.5f);
    }
}
