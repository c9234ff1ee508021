/*
 * Adds a list of Vehicle objects as data to Result's action and state. The list is null until set
 * and returned by reference, so edits to it show in this result.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.bean.Vehicle;
import cn.cytadex.ddd.artery.consigner.model.net.Result;

import java.util.ArrayList;

/**
 * Result whose data is the list of vehicle types.
 */
public class VehicleTypeListResult extends Result {

    private ArrayList<Vehicle> data;

    public ArrayList<Vehicle> getData() {
        return data;
    }

    public void setData(ArrayList<Vehicle> data) {
        this.data = data;
    }
}
