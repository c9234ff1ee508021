/*
 * Attaches one DriverOtherInfo as data to a Result. toString prints data through DriverOtherInfo's
 * own toString, or null when unset, and omits inherited fields.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class DriverOtherInfoResult extends Result{

    private DriverOtherInfo data;

    public DriverOtherInfo getData() {
        return data;
    }

    public void setData(DriverOtherInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DriverOtherInfoResult{" +
                "data=" + data +
                '}';
    }
}
