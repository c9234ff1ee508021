/*
 * Adds a list of Region trees as data to Result's action and state. The list is null until set and
 * is passed by reference, not copied.
 */
package cn.cytadex.ddd.artery.consigner.model.net;

import cn.cytadex.ddd.artery.consigner.model.bean.Region;

import java.util.ArrayList;

/**
 * Result whose data is the region tree.
 */
public class RegionResult extends Result {

    private ArrayList<Region> data;

    public ArrayList<Region> getData() {
        return data;
    }

    public void setData(ArrayList<Region> data) {
        this.data = data;
    }
}
