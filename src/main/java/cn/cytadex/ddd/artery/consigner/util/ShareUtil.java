/*
 * Holds the string codes "0" to "4" for share targets; the class defines constants and no methods.
 */
package cn.cytadex.ddd.artery.consigner.util;

public class ShareUtil {


    private static final String TAG = ShareUtil.class.getSimpleName();

    public static final String WEIBO = "0";
    public static final String WX_CIRCLE = "1";
    public static final String QZONE = "2";
    public static final String WX = "3";
    public static final String QQ = "4";
}
