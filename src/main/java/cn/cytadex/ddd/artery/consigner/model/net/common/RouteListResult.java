/*
 * Holds a list of Route objects as data on a Result. toString prints each Route's own text inside
 * brackets, for example data=[] for an empty list or data=null when unset.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.bean.Route;
import cn.cytadex.ddd.artery.consigner.model.net.Result;

import java.util.ArrayList;

public class RouteListResult extends Result {
    private ArrayList<Route> data;

    public ArrayList<Route> getData() {
        return data;
    }

    public void setData(ArrayList<Route> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RouteListResult{" +
                "data=" + data +
                '}';
    }
}
