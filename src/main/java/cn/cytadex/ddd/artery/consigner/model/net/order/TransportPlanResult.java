/*
 * Wraps one TransportPlan as the data of a Result response. The data is null until it is set, and
 * toString prints only this data field.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class TransportPlanResult extends Result {
    private TransportPlan data;

    public TransportPlan getData() {
        return data;
    }

    public void setData(TransportPlan data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TransportPlanResult{" +
                "data=" + data +
                '}';
    }
}
