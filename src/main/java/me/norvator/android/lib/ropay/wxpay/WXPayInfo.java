/*
 * Plain holder for the fields of a WeChat prepay order, each set and read through its own getter
 * and setter with no checks and no conversion. Every value, including the timestamp, is kept as a
 * String exactly as it was set.
 */
package me.norvator.android.lib.ropay.wxpay;

/**
 * 微信支付信息: the signed prepay order the server returns, as WeChat's pay request takes it.
 */
public class WXPayInfo {

    /**
     * All seven fields start null and stay null until their setter is called; nothing in this
     * class fills in a default.
     */
    private String appId;
    private String partnerId;
    private String prepayId;
    private String noncestr;
    private String timestamp;
    private String packageValue;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
