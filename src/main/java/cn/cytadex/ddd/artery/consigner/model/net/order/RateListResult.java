/*
 * Wraps a list of OilType entries as the data of a Result response. The list is null until setData
 * is called, and toString prints each entry through OilType's own toString.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

import java.util.ArrayList;

public class RateListResult extends Result {

    private ArrayList<OilType> data;

    public ArrayList<OilType> getData() {
        return data;
    }

    public void setData(ArrayList<OilType> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RateListResult{" +
                "data=" + data +
                '}';
    }
}
