package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stands in for the WeChat SDK's factory (not on Maven Central): WeChat can't be had, so the
 * answer handed to the app is always a cancelled (unpaid) payment, errCode -2, unless a test has
 * called {@link #setPayResultForTest}.
 */
public class WXAPIFactory {

    private static int sPayResult = -2;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (intent, handler) -> {
            BaseResp resp = new BaseResp();
            resp.errCode = sPayResult;
            handler.onResp(resp);
            return true;
        };
    }

    /** For tests only (the app never calls it): the errCode of the next answers, 0 for paid. */
    public static void setPayResultForTest(int errCode) {
        sPayResult = errCode;
    }
}
