/*
 * Carries a list of VehicleLength entries in data on a Result. The list reference is stored and
 * returned as is, so an empty list, null or duplicate entries all pass through unchanged.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.bean.VehicleLength;
import cn.cytadex.ddd.artery.consigner.model.net.Result;

import java.util.ArrayList;

public class VehicleLengthListResult extends Result{

    private ArrayList<VehicleLength> data;

    public ArrayList<VehicleLength> getData() {
        return data;
    }

    public void setData(ArrayList<VehicleLength> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VehicleLengthListResult{" +
                "data=" + data +
                '}';
    }
}
