/*
 * Supplies payment app IDs, UnionPay partner and mode values, and callback URLs through static
 * getters. getUnionPartner and getUnionMode both switch to their test values when
 * AppConfig.isDebug() is true, so partner and mode stay in the same environment. The callback URLs
 * are built from AppConfig.getUrlPrefix() once, when the class loads.
 */
package cn.cytadex.ddd.artery.consigner.common;

public class PayConfig {
    private static final String TAG = PayConfig.class.getSimpleName();

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";       //微信支付
    public static final String ALI_APPID = "YOUR_ALI_APP_ID";          // 支付宝支付
    private static final String UNION_PARTNER = "YOUR_UNION_PARTNER_ID";      // 银联支付 正式
    private static final String UNION_PARTNER_TEST = "YOUR_UNION_PARTNER_TEST_ID"; // 银联支付 测试
    public static final String UNIONPAY_MODE = "00"; // 银联支付  正式
    public static final String UNIONPAY_MODE_TEST = "01"; // 银联支付  测试
    /**
     * Fixed at class load; getAlipayUrl returns this same value.
     */
    public static final String ALI_PAY_URL_CALL_BACK = AppConfig.getUrlPrefix() + "/zfbCallBackController/callback";  // 支付宝回调
    public static final String UNIONPAY_URL_CALL_BACK = AppConfig.getUrlPrefix() + "/unionpayCallBackController/callback";  // 银联回调

    public static String getWXAppId() {  //微信
        String wxAppId = WX_APP_ID;
        if (AppConfig.isDebug()) {
            wxAppId = WX_APP_ID;
        }
        return wxAppId;
    }


    public static String getAlipayUrl() {  //支付宝回调
        return ALI_PAY_URL_CALL_BACK;
    }

    public static String getAliAppId() {  //支付宝
        return ALI_APPID;
    }

    public static String getUnionPartner() {
        String unionPartner = UNION_PARTNER;
        if (AppConfig.isDebug()) {
            unionPartner = UNION_PARTNER_TEST;
        }
        return unionPartner;
    }

    public static String getUnionpayUrl() {  //银联回调
        return UNIONPAY_URL_CALL_BACK;
    }

    /**
     * Returns "01" when AppConfig.isDebug() is true and "00" otherwise.
     */
    public static String getUnionMode() {  //银联
        String unionMode = UNIONPAY_MODE;
        if (AppConfig.isDebug()) {
            unionMode = UNIONPAY_MODE_TEST;
        }
        return unionMode;
    }


}
