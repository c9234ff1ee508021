/*
 * Wraps one WXPayParamsData as the data of a Result. The getter returns the stored object as set,
 * or null if setData was never called.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class WXPayParamsResult extends Result {
    private WXPayParamsData data;

    public WXPayParamsData getData() {
        return data;
    }

    public void setData(WXPayParamsData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WXPayParamsResult{" +
                "data=" + data +
                '}';
    }
}
