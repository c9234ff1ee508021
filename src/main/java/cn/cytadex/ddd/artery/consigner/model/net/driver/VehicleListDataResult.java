/*
 * Extends Bean rather than Result and so has no action or state. It only wraps a list of
 * VehicleListBean entries, which is null until set.
 */
package cn.cytadex.ddd.artery.consigner.model.net.driver;

import cn.cytadex.ddd.artery.consigner.model.Bean;

import java.util.ArrayList;

/**
 * A page of familiar vehicles.
 */
public class VehicleListDataResult extends Bean {

    private ArrayList<VehicleListBean> list;

    public ArrayList<VehicleListBean> getList() {
        return list;
    }

    public void setList(ArrayList<VehicleListBean> list) {
        this.list = list;
    }
}
