/*
 * A Result whose data field holds a single invoice.
 */
package cn.cytadex.ddd.artery.consigner.model;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * Result whose data is one invoice.
 */
public class InvoiceDetailResult extends Result {

    private Invoice data;

    public Invoice getData() {
        return data;
    }

    public void setData(Invoice data) {
        this.data = data;
    }
}
