/*
 * Shared constants: string flags "1" and "0" for repeat-click handling, and zero as both a string
 * and an int.
 */
package cn.cytadex.ddd.artery.consigner.common;

// 常用值
public class WValue {
    public static final String FAV_ON = "1"; // 多次请求，防止重复点击
    public static final String FAV_OFF = "0"; // 多次请求，放行重复点击
    public static final String ZERO_STR = "0";
    public static final int ZERO = 0;
}
