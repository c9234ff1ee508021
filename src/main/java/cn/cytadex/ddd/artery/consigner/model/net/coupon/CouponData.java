package cn.cytadex.ddd.artery.consigner.model.net.coupon;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A page of coupons.
 */
public class CouponData extends Bean {
}
