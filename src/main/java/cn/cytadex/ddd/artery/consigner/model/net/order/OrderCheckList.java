package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * One field of an order sent back at check, with the reason.
 */
public class OrderCheckList extends Bean {

    /**
     * The field sent back at check and, in reason, why. Both stay null until set.
     */
    private String modifyField;
    private String reason;

    public String getModifyField() {
        return modifyField;
    }

    public void setModifyField(String modifyField) {
        this.modifyField = modifyField;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
