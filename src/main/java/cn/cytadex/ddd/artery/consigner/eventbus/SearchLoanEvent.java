/*
 * Holds loan search filters as strings: a time range, an amount range and an order id. Nothing
 * here converts or checks them, so an end before the start or a minimum above the maximum passes
 * through unchanged. The class does not extend PostEvent.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

public class SearchLoanEvent {

    private String startTime;
    private String endTime;
    /**
     * Amounts are text, so comparing them as strings would put "100" before "9". Convert them to
     * numbers before checking a range.
     */
    private String minAMount;
    private  String maxAmount;
    private String orderId;

    /**
     * The five String parameters run in the order start, end, min, max, orderId. Swapping any two
     * still compiles and silently mislabels the filter.
     */
    public SearchLoanEvent(String startTime, String endTime, String minAMount, String maxAmount, String orderId) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.minAMount = minAMount;
        this.maxAmount = maxAmount;
        this.orderId = orderId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMinAMount() {
        return minAMount;
    }

    public void setMinAMount(String minAMount) {
        this.minAMount = minAMount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
