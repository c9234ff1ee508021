/*
 * A data object that holds one page of invoices as a list.
 */
package cn.cytadex.ddd.artery.consigner.model;

import java.util.ArrayList;

/**
 * A page of invoices.
 */
public class InvoiceData extends Bean {

    private ArrayList<Invoice> list;

    public ArrayList<Invoice> getList() {
        return list;
    }

    public void setList(ArrayList<Invoice> list) {
        this.list = list;
    }
}
