/*
 * Adds one InsuranceBean option as the data payload on top of the inherited Result fields, with no
 * toString of its own.
 */
package cn.cytadex.ddd.artery.consigner.model.net.insurance;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * Insurance 返回结果类
 */
public class InsuranceResult extends Result {
    private InsuranceBean data;

    public InsuranceBean getData() {
        return data;
    }

    public void setData(InsuranceBean data) {
        this.data = data;
    }
}
