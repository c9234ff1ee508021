/*
 * Fee breakdown for one order: an id, the orderId it belongs to, a name and content pair, a cancel
 * reason, and a set of distance, waiting-time and price figures. Every value is kept as a String,
 * including kilometres, minutes and yuan amounts. No unit conversion, parsing or arithmetic
 * happens here, and an unset field is null. The class only stores and returns what it is given.
 * toString lists all fourteen fields in declaration order, each wrapped in single quotes.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

public class OrderPriceDetail extends Bean {
    private String id;
    /**
     * Links this detail to its order by id text. No lookup or check against an actual order
     * happens here.
     */
    private String orderId;
    /**
     * Together with content, forms a free-text label and description pair for one fee line.
     * Neither value is validated.
     */
    private String name;//费用名
    private String content;//费用内容
    /**
     * Sits in the same object as the price fields, so one record can carry both fee figures and a
     * cancellation text. Either can be null.
     */
    private String cancelReason;//取消理由
    private String estimateTravelKilometre;//预计运行距离
    private String startingPrice;//起步价格(元)
    private String goBeyondKilometrePrice;//超出公里价格(元/公里)
    /**
     * Still a String even though it holds minutes. A value such as "12" must be parsed by the
     * reader before any comparison or sum.
     */
    private String goBeyondFreeWaitingTime;//超出免费等待时长(分钟)
    private String startingKilometers;//起步公里数(价格不变)
    private String goBeyondKilometre;//超出公里数(km)
    /**
     * Nothing here ties this total to goBeyondKilometre and goBeyondKilometrePrice. With "5" and
     * "3" in those two fields, this field keeps whatever text it was given rather than 15.
     */
    private String goBeyondBranch;//超公里数总费用(元)
    private String loadingUnloadingCharges;//装卸货费用(元)
    /**
     * A deduction amount kept as text. This class does not decide whether or how it is subtracted
     * from any other figure.
     */
    private String deductionFee;//扣款费用(元)

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getEstimateTravelKilometre() {
        return estimateTravelKilometre;
    }

    public void setEstimateTravelKilometre(String estimateTravelKilometre) {
        this.estimateTravelKilometre = estimateTravelKilometre;
    }

    public String getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(String startingPrice) {
        this.startingPrice = startingPrice;
    }

    public String getGoBeyondKilometrePrice() {
        return goBeyondKilometrePrice;
    }

    public void setGoBeyondKilometrePrice(String goBeyondKilometrePrice) {
        this.goBeyondKilometrePrice = goBeyondKilometrePrice;
    }

    public String getGoBeyondFreeWaitingTime() {
        return goBeyondFreeWaitingTime;
    }

    public void setGoBeyondFreeWaitingTime(String goBeyondFreeWaitingTime) {
        this.goBeyondFreeWaitingTime = goBeyondFreeWaitingTime;
    }

    public String getStartingKilometers() {
        return startingKilometers;
    }

    public void setStartingKilometers(String startingKilometers) {
        this.startingKilometers = startingKilometers;
    }

    public String getGoBeyondKilometre() {
        return goBeyondKilometre;
    }

    public void setGoBeyondKilometre(String goBeyondKilometre) {
        this.goBeyondKilometre = goBeyondKilometre;
    }

    public String getGoBeyondBranch() {
        return goBeyondBranch;
    }

    public void setGoBeyondBranch(String goBeyondBranch) {
        this.goBeyondBranch = goBeyondBranch;
    }

    public String getLoadingUnloadingCharges() {
        return loadingUnloadingCharges;
    }

    public void setLoadingUnloadingCharges(String loadingUnloadingCharges) {
        this.loadingUnloadingCharges = loadingUnloadingCharges;
    }

    public String getDeductionFee() {
        return deductionFee;
    }

    public void setDeductionFee(String deductionFee) {
        this.deductionFee = deductionFee;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes, e.g. cancelReason='null', which looks
        // the same as the literal text null.
        return "OrderPriceDetail{" +
                "id='" + id + '\'' +
                ", orderId='" + orderId + '\'' +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", cancelReason='" + cancelReason + '\'' +
                ", estimateTravelKilometre='" + estimateTravelKilometre + '\'' +
                ", startingPrice='" + startingPrice + '\'' +
                ", goBeyondKilometrePrice='" + goBeyondKilometrePrice + '\'' +
                ", goBeyondFreeWaitingTime='" + goBeyondFreeWaitingTime + '\'' +
                ", startingKilometers='" + startingKilometers + '\'' +
                ", goBeyondKilometre='" + goBeyondKilometre + '\'' +
                ", goBeyondBranch='" + goBeyondBranch + '\'' +
                ", loadingUnloadingCharges='" + loadingUnloadingCharges + '\'' +
                ", deductionFee='" + deductionFee + '\'' +
                '}';
    }
}
