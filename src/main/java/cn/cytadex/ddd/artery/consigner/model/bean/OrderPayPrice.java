/*
 * Carries the price parts of an order payment: a total, a deposit, a final payment and a consume
 * fee. Each is held as text and passed through plain getters and setters with no parsing, checking
 * or arithmetic, so any sum or comparison is left to callers.
 */
package cn.cytadex.ddd.artery.consigner.model.bean;

import cn.cytadex.ddd.artery.consigner.model.Bean;

public class OrderPayPrice extends Bean{

    /**
     * Amounts stay strings, so comparing them as text is lexical: "10" sorts before "9".
     */
    private String totalPrice;
    private String depositPayment;
    private String finalPayment;
    private String consumeFee;

    public String getConsumeFee() {
        return consumeFee;
    }

    public void setConsumeFee(String consumeFee) {
        this.consumeFee = consumeFee;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getDepositPayment() {
        return depositPayment;
    }

    public void setDepositPayment(String depositPayment) {
        this.depositPayment = depositPayment;
    }

    public String getFinalPayment() {
        return finalPayment;
    }

    public void setFinalPayment(String finalPayment) {
        this.finalPayment = finalPayment;
    }

    @Override
    public String toString() {
        return "OrderPayPrice{" +
                "totalPrice='" + totalPrice + '\'' +
                ", depositPayment='" + depositPayment + '\'' +
                ", finalPayment='" + finalPayment + '\'' +
                '}';
    }
}
