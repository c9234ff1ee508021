/*
 * Holds two boxed Double amounts, finalPayment and ruleFee, and has no base class. Because the
 * values are boxed, either can be null when unset, unlike primitive doubles.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

public class OrderPayBean {
    private Double finalPayment;
    private Double ruleFee;

    public Double getRuleFee() {
        return ruleFee;
    }

    public void setRuleFee(Double ruleFee) {
        this.ruleFee = ruleFee;
    }

    public Double getFinalPayment() {
        return finalPayment;
    }

    public void setFinalPayment(Double finalPayment) {
        this.finalPayment = finalPayment;
    }
}
