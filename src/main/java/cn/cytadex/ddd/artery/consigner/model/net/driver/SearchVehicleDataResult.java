/*
 * Extends Bean, not Result, so it has no action or state. It wraps the list of SearchVehicleBean
 * hits, which is null until set.
 */
package cn.cytadex.ddd.artery.consigner.model.net.driver;

import cn.cytadex.ddd.artery.consigner.model.Bean;

import java.util.ArrayList;

/**
 * A page of vehicles found by a search.
 */
public class SearchVehicleDataResult extends Bean {

    private ArrayList<SearchVehicleBean> list;

    public ArrayList<SearchVehicleBean> getList() {
        return list;
    }

    public void setList(ArrayList<SearchVehicleBean> list) {
        this.list = list;
    }
}
