package cn.cytadex.ddd.artery.consigner.model;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * Result whose data is a page of invoices.
 */
public class InvoiceListResult extends Result {

    /**
     * The page object; the invoices are inside its list.
     */
    private InvoiceData data;

    public InvoiceData getData() {
        return data;
    }

    public void setData(InvoiceData data) {
        this.data = data;
    }
}
