/*
 * Holds one app payment's parameters as strings; no field is checked or combined here.
 */
package cn.cytadex.ddd.artery.consigner.model.net.fund;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * The parameters of an app payment: orderInfo and sign for Alipay, the rest for WeChat.
 */
public class PayParamsData extends Bean {

    /**
     * sign is stored as a separate string and is not derived from orderInfo in this class.
     */
    private String orderInfo;
    private String sign;
    /**
     * appid through timestamp are kept as the exact strings that were set. timestamp is a String,
     * not a number, so no numeric conversion happens here.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * package is a reserved word in Java and cannot be used as a field name.
     */
    private String packageName;
    private String timestamp;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
