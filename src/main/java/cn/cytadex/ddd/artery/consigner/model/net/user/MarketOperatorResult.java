package cn.cytadex.ddd.artery.consigner.model.net.user;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

import java.util.ArrayList;

public class MarketOperatorResult extends Result {

    /**
     * Stays null until setData is called, so callers must check for null before iterating; the
     * same list is returned, not a copy.
     */
    private ArrayList<MarketOperator> data;

    public ArrayList<MarketOperator> getData() {
        return data;
    }

    public void setData(ArrayList<MarketOperator> data) {
        this.data = data;
    }
}
