/*
 * Describes one insurance option with an id, a name, description text, three double amounts and a
 * minimum amount kept as text. The getters and setters store and return values unchanged, with no
 * checks. InsuranceResult carries one instance as its data payload. Because the doubles default to
 * 0.0, an option that was never filled reads as free with no rate.
 */
package cn.cytadex.ddd.artery.consigner.model.net.insurance;

import cn.cytadex.ddd.artery.consigner.model.Bean;

public class InsuranceBean extends Bean {
    private int id; // id
    private String name; // 名称
    private String insuranceFile; // 描述
    private double insuranceAmount; // 保费金额
    private double insuranceFee; // 保险费用
    private double insuranceRate; // 保险费率
    /**
     * Kept as a String, unlike the double amounts, so it must be parsed before any arithmetic, and
     * it reads as null when unset.
     */
    private String minInsuranceEntryAmount; // 最低赔保额

    public String getMinInsuranceEntryAmount() {
        return minInsuranceEntryAmount;
    }

    public void setMinInsuranceEntryAmount(String minInsuranceEntryAmount) {
        this.minInsuranceEntryAmount = minInsuranceEntryAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInsuranceFile() {
        return insuranceFile;
    }

    public void setInsuranceFile(String insuranceFile) {
        this.insuranceFile = insuranceFile;
    }

    public double getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(double insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public double getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(double insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public double getInsuranceRate() {
        return insuranceRate;
    }

    public void setInsuranceRate(double insuranceRate) {
        this.insuranceRate = insuranceRate;
    }

    @Override
    public String toString() {
        // Prints id through insuranceRate only, so minInsuranceEntryAmount never appears in this
        // output.
        return "InsuranceBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", insuranceFile='" + insuranceFile + '\'' +
                ", insuranceAmount=" + insuranceAmount +
                ", insuranceFee=" + insuranceFee +
                ", insuranceRate=" + insuranceRate +
                '}';
    }
}
