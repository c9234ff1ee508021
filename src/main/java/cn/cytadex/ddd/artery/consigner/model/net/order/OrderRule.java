/*
 * Holds one assessment rule for an order: ratios and amounts for a reward cut and an
 * information-fee outlay, a rule id and a standard code. All seven fields are Strings. The class
 * has no base class, unlike the Bean-based models beside it. Nothing here parses, computes or
 * validates the values.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

public class OrderRule {
    private String id;
    /**
     * The ratio and the amount are set separately. Nothing derives rewardAmount from rewardRetio,
     * so the two can disagree.
     */
    private String rewardRetio;//悬赏抽成比例
    private String infoFeeRatio;//信息费支出比例
    private String rewardAmount;//悬赏抽成额
    private String infoFeeAmount;//所需信息费支出额
    private String roleId;//考核规则id
    /**
     * The code is stored as given. Values other than "1" or "2" are not rejected, and the getter
     * returns the raw text.
     */
    private String standard;//考核标准，
    //1:违规考核，2:信息费

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRewardRetio() {
        return rewardRetio;
    }

    public void setRewardRetio(String rewardRetio) {
        this.rewardRetio = rewardRetio;
    }

    public String getInfoFeeRatio() {
        return infoFeeRatio;
    }

    public void setInfoFeeRatio(String infoFeeRatio) {
        this.infoFeeRatio = infoFeeRatio;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getInfoFeeAmount() {
        return infoFeeAmount;
    }

    public void setInfoFeeAmount(String infoFeeAmount) {
        this.infoFeeAmount = infoFeeAmount;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    @Override
    public String toString() {
        return "OrderRule{" +
                "id='" + id + '\'' +
                ", rewardRetio='" + rewardRetio + '\'' +
                ", infoFeeRatio='" + infoFeeRatio + '\'' +
                ", rewardAmount='" + rewardAmount + '\'' +
                ", infoFeeAmount='" + infoFeeAmount + '\'' +
                ", roleId='" + roleId + '\'' +
                ", standard='" + standard + '\'' +
                '}';
    }
}
