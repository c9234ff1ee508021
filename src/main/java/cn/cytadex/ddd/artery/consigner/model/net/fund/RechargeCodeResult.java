/*
 * Adds one RechargeCodeData payload to the inherited Result fields, read and replaced through a
 * plain getter and setter.
 */
package cn.cytadex.ddd.artery.consigner.model.net.fund;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class RechargeCodeResult extends Result {

    private RechargeCodeData data;

    public RechargeCodeData getData() {
        return data;
    }

    public void setData(RechargeCodeData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only the payload and leaves out the inherited fields, and a null payload prints
        // as "null".
        return "RechargeCodeResult{" +
                "data=" + data +
                '}';
    }
}
