/*
 * Attaches one Driver payload, a different type from DriverInfo, as data to a Result; getData
 * returns it as set, or null before setData.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class DriverResult extends Result {

    private Driver data;

    public Driver getData() {
        return data;
    }

    public void setData(Driver data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DriverResult{" +
                "data=" + data +
                '}';
    }
}
