package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * Carries the filter of the reconciliation detail search: start date, end date and type.
 */
public class ReconciliationDetailSearchEvent extends PostEvent {

    /**
     * Dates and type are kept as text and never parsed here; their format is whatever the poster
     * sends.
     */
    private String startDate;
    private String endDate;
    private String type;

    public ReconciliationDetailSearchEvent(String startDate, String endDate, String type) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getType() {
        return type;
    }
}
