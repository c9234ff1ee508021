package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * Carries the filter of the loan bill search: minimum amount, maximum amount and type.
 */
public class SearchBillPayEvent extends PostEvent {

    /**
     * Amounts are kept as text, so empty or non-numeric values reach listeners unchanged.
     */
    private String minAmount;
    private String maxAmount;
    private String type;

    public SearchBillPayEvent(String minAmount, String maxAmount, String type) {
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.type = type;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getType() {
        return type;
    }
}
