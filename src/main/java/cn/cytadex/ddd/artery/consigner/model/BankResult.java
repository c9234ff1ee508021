package cn.cytadex.ddd.artery.consigner.model;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

import java.util.ArrayList;

/**
 * Result whose data is the list of banks.
 */
public class BankResult extends Result {

    private ArrayList<Bank> data;

    /**
     * Returns the list itself, not a copy, so changes to it reach this result.
     */
    public ArrayList<Bank> getData() {
        return data;
    }

    public void setData(ArrayList<Bank> data) {
        this.data = data;
    }
}
