/*
 * Adds a list of MoneyTradeDetail entries as the data payload on top of the inherited Result
 * fields.
 */
package cn.cytadex.ddd.artery.consigner.model.net.fund;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

import java.util.ArrayList;

public class MoneyTradeDetailListResult extends Result {

    /**
     * Typed as a concrete ArrayList, so a caller cannot assign another List type, and it stays
     * null until set.
     */
    private ArrayList<MoneyTradeDetail> data;

    public ArrayList<MoneyTradeDetail> getData() {
        return data;
    }

    public void setData(ArrayList<MoneyTradeDetail> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // ArrayList's own toString prints the entries in brackets, for example "data=[a, b]".
        return "MoneyTradeDetailListResult{" +
                "data=" + data +
                '}';
    }
}
