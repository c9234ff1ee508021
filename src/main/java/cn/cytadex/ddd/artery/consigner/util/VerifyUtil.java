/*
 * Checks input strings against whole-string regular expressions; null or empty input is rejected
 * before matching.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.text.TextUtils;

/**
 * 输入校验
 */
public class VerifyUtil {

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobile(String mobile) {
        // matches needs the whole string to fit, so "13812345678" passes and a 12-digit number
        // fails.
        return !TextUtils.isEmpty(mobile) && mobile.matches("1\\d{10}");
    }

    /**
     * 密码：6-16位，不含空白
     */
    public static boolean isPassword(String password) {
        return !TextUtils.isEmpty(password) && password.matches("\\S{6,16}");
    }

    /**
     * 身份证号：15位数字，或17位数字加数字/X
     */
    public static boolean isCardId(String cardId) {
        return !TextUtils.isEmpty(cardId) && cardId.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}
