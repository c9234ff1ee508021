/*
 * Adds one InsurancePayInfo summary as the data payload on top of the inherited Result fields,
 * through a plain getter and setter.
 */
package cn.cytadex.ddd.artery.consigner.model.net.insurance;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * 我的订单保险投保信息请求结果
 */
public class InsurancePayInfoResult extends Result {
    private InsurancePayInfo data;

    public InsurancePayInfo getData() {
        return data;
    }

    public void setData(InsurancePayInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints the payload using InsurancePayInfo's inherited toString, because that class
        // defines none of its own.
        return "InsurancePayInfoResult{" +
                "data=" + data +
                '}';
    }
}
