/*
 * Adds one PayParamsData payload to the inherited Result fields, read and replaced through a plain
 * getter and setter.
 */
package cn.cytadex.ddd.artery.consigner.model.net.fund;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class PayParamsResult extends Result {
    private PayParamsData data;

    public PayParamsData getData() {
        return data;
    }

    public void setData(PayParamsData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only the payload and leaves out any inherited fields.
        return "PayParamsResult{" +
                "data=" + data +
                '}';
    }
}
