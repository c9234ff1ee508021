/*
 * Carries a Coupon reference to subscribers. The constructor stores it as given, setCoupon can
 * replace it later, and neither checks for null.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.net.coupon.Coupon;

/**
 * 选择优惠券后刷新界面
 */

public class OrderCouponChoiceEvent extends PostEvent {

    private Coupon mCoupon;

    public OrderCouponChoiceEvent(Coupon mCoupon) {
        // The parameter shadows the field, so this. is required for the stored coupon to be set.
        this.mCoupon = mCoupon;
    }

    public Coupon getCoupon() {
        return mCoupon;
    }

    public void setCoupon(Coupon mCoupon) {
        this.mCoupon = mCoupon;
    }
}
