package cn.cytadex.ddd.artery.consigner.model;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * Result whose data is the amount to pay.
 */
public class PayInfoResult extends Result {

    /**
     * The amount is held in the PayInfo, not on this result directly.
     */
    private PayInfo data;

    public PayInfo getData() {
        return data;
    }

    public void setData(PayInfo data) {
        this.data = data;
    }
}
