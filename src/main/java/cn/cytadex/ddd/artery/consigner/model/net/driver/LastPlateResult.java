package cn.cytadex.ddd.artery.consigner.model.net.driver;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

import java.util.ArrayList;

/**
 * Result whose data is the plate numbers used last.
 */
public class LastPlateResult extends Result {

    /**
     * Plate numbers as plain strings. Null until set, and the list may be empty.
     */
    private ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }
}
