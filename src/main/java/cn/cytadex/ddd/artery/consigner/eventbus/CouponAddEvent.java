package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * 添加coupon通知
 */

public class CouponAddEvent extends PostEvent{

}
