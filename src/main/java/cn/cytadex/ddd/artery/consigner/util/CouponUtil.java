/*
 * Recomputes a coupon's cash value from an order total according to its discount type, writes it
 * into the same Coupon object and returns that object. Type 2 and unrecognised types leave cash
 * unchanged.
 */
package cn.cytadex.ddd.artery.consigner.util;

import cn.cytadex.ddd.artery.consigner.model.net.coupon.Coupon;

public class CouponUtil {
    private static final String TAG = CouponUtil.class.getSimpleName();
    public static Coupon getCash(Coupon coupon, String totalPriceStr) {

        //        保存该优惠券消耗后该订单的 耗资
        if (coupon == null) {
            // A null coupon returns null before the total is parsed.
            return null;
        }
        LogUtil.e(TAG, "resetCash: totalPrice:" + totalPriceStr);
        // totalPriceStr must be numeric, since Double.parseDouble throws on null or other text.
        double totalPrice = Double.parseDouble(totalPriceStr);
        String discountType = coupon.getDiscountTypeId();
        if ("2".equals(discountType)) {
//            通用优惠券分为满减优惠券和折扣优惠券
        } else if ("5".equals(discountType)) {
//            首单立减 (无门槛) 立减50%
            int cash = (int) (totalPrice - (0.5 * totalPrice));
            coupon.setCash("" + cash);

        } else if ("1".equals(discountType)) {
            //            折扣优惠 按discountRate 折扣
            int cash = (int) (totalPrice - (Double.parseDouble(coupon.getDiscountRate()) / 100d) * totalPrice);
            coupon.setCash("" + cash);
            LogUtil.e(TAG, "resetCash: totalPrice :" +totalPrice+" 折扣 cash:" + cash);
            //        订单满 maxCash，减免 discount_cash 并以此规则叠加扣减
        } else if ("4".equals(discountType)) {
//            满减优惠
            if (Double.parseDouble(coupon.getMaxCash()) > totalPrice) {
                coupon.setCash("0");
                LogUtil.e(TAG, "resetCash: 满减 cash: 不够最大满减金额 ");
            } else {
                // The ratio is rounded down before it is multiplied. For example, maxCash 100,
                // discountCash 10 and a total of 250 give 2 * 10 = 20.
                int cash = (int) (Math.floor(totalPrice / Double.parseDouble(coupon.getMaxCash()))
                        * (Double.parseDouble(coupon.getDiscountCash())));
                coupon.setCash("" + (cash));
                LogUtil.e(TAG, "resetCash: 满减 cash:" + (cash));
            }

        } else if ("3".equals(discountType)) {
//            仅一次
            int cash = 0;
            // The threshold is inclusive, and discountCash is applied at most once, whatever the
            // total.
            if (totalPrice >= Double.parseDouble(coupon.getMaxCash())) {
                // discountCash is parsed as a double here, as in the other types.
                cash = (int) Double.parseDouble(coupon.getDiscountCash());
            }
            coupon.setCash("" + cash);
            LogUtil.e(TAG, "resetCash: 满减一次 cash:" + cash);
        }
        // Every type other than 2 logs the resulting coupon and the input total.
        if (!"2".equals(discountType)) {
            LogUtil.e(TAG, "coupon:" + coupon.toString());


            LogUtil.e(TAG, "totalPriceStr:" + totalPriceStr);
        }
        return coupon;
    }

}
