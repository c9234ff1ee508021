/*
 * Response wrapper that adds one Reconciliation as its data to whatever Result carries. Its
 * toString prints only data, not anything inherited from Result.
 */
package cn.cytadex.ddd.artery.consigner.model;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class ReconciliationDetailResult extends Result {

    private Reconciliation data;

    public Reconciliation getData() {
        return data;
    }

    public void setData(Reconciliation data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ReconciliationDetailData{" +
                "data=" + data +
                '}';
    }
}
