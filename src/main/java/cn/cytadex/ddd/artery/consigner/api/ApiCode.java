/*
 * Turns server error code strings into Chinese messages for users. getDesc returns an empty string
 * for a null or empty code, a fixed message for each of nine known codes, and null for any other
 * code.
 */
package cn.cytadex.ddd.artery.consigner.api;

import android.text.TextUtils;

public class ApiCode {

    /**
     * 令牌被挤掉
     */
    public static final String TOKEN_INVALID = "9999";

    /**
     * 错误码解析
     * @param code 错误码
     */
    public static String getDesc(String code){
        String result = null;
        // TextUtils.isEmpty is true for both null and "", so a missing code yields "".
        if(TextUtils.isEmpty(code)){
            result = "";
        } else {
            // A code with no matching case, e.g. "9999", leaves result null, so callers must
            // handle a null description.
            switch (code){
                case "910":
                    result = "请输入正确优惠码";
                    break;

                case "911":
                    result = "添加失败，该优惠券无效";
                    break;

                case "1004":
                    result = "填写错误，请确认后重新输入";
                    break;

                case "630":
                    result = "手机号未注册，去注册吧。";
                    break;

                case "620":
                    result = "手机号已注册，去登录吧";
                    break;

                case "631":
                    result = "手机号或密码错误";
                    break;

                case "610":
                    result = "请输入正确的验证码";
                    break;

                case "710":
                    result = "手慢啦，单已被抢走，快去查看别的订单吧";
                    break;

                case "711":
                    result = "抢单失败";
                    break;
            }
        }

        return  result;
    }
}
