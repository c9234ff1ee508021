/*
 * Response wrapper whose data is a ReconciliationListData, forming the chain from Result to list
 * data to individual Reconciliation records. Its toString prints only data.
 */
package cn.cytadex.ddd.artery.consigner.model;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class ReconciliationListResult extends Result {

    private ReconciliationListData data;

    public ReconciliationListData getData() {
        return data;
    }

    public void setData(ReconciliationListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ReconciliationListResult{" +
                "data=" + data +
                '}';
    }
}
