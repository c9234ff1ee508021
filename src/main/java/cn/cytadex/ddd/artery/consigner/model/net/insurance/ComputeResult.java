/*
 * Adds one ComputeBean quote as the data payload on top of the inherited Result fields, through a
 * plain getter and setter.
 */
package cn.cytadex.ddd.artery.consigner.model.net.insurance;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * 计算保险费用的请求结果Result
 */
public class ComputeResult extends Result {
    private ComputeBean data;

    public ComputeBean getData() {
        return data;
    }

    public void setData(ComputeBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only the payload through ComputeBean's toString, which lists all eight of its
        // fields.
        return "ComputeResult{" +
                "data=" + data +
                '}';
    }
}
