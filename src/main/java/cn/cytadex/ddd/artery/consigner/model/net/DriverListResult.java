/*
 * Wraps a list of SearchDriver entries as the data of a Result and adds only that field; data
 * stays null until set, so check it before iterating.
 */
package cn.cytadex.ddd.artery.consigner.model.net;

import cn.cytadex.ddd.artery.consigner.model.bean.SearchDriver;

import java.util.ArrayList;

public class DriverListResult extends Result {

    private ArrayList<SearchDriver> data;

    public ArrayList<SearchDriver> getData() {
        return data;
    }

    public void setData(ArrayList<SearchDriver> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DriverListResult{" +
                "data=" + data +
                '}';
    }
}
