/*
 * Adds one CouponData payload to the inherited Result fields, read and replaced only through its
 * getter and setter.
 */
package cn.cytadex.ddd.artery.consigner.model.net.coupon;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class CouponListResult extends Result {

    private CouponData data;

    public CouponData getData() {
        return data;
    }

    public void setData(CouponData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Returns the inherited text unchanged, so the data payload does not show up in the
        // printed form.
        return super.toString();
    }
}
