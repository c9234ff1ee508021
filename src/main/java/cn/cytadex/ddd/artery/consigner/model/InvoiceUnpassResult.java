package cn.cytadex.ddd.artery.consigner.model;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * Result whose data is the text of the last refused invoice.
 */
public class InvoiceUnpassResult extends Result {

    /**
     * Plain text rather than an Invoice; null until set.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
