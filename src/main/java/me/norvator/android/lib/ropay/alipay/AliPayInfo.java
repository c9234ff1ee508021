package me.norvator.android.lib.ropay.alipay;

/**
 * 支付宝支付信息
 */
public class AliPayInfo {
}
