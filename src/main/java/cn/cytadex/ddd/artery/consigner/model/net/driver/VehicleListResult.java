/*
 * Adds one VehicleListDataResult payload to the inherited Result fields, through a plain getter
 * and setter with no toString of its own.
 */
package cn.cytadex.ddd.artery.consigner.model.net.driver;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class VehicleListResult extends Result {
    private VehicleListDataResult data;

    public VehicleListDataResult getData() {
        return data;
    }

    public void setData(VehicleListDataResult data) {
        this.data = data;
    }
}
