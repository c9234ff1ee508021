/*
 * Holds one insurance quote's figures: an integer id, two text fields and five double amounts.
 * Each is read and written through a plain getter and setter that do no checks or rounding. No
 * method derives one field from another, so any link between the fee, rate, payment and actual fee
 * must come from whoever fills them in. Unset doubles read as 0.0 and the id reads as 0.
 * ComputeResult carries one instance as its data payload.
 */
package cn.cytadex.ddd.artery.consigner.model.net.insurance;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * 保险费用Bean类
 */
public class ComputeBean extends Bean {
    private int id; // 保险ID
    private String name; // 保险名称
    private String insuranceFile; // 保险描述
    private double insuranceAmount;  // 保险最高赔付额
    /**
     * Stored as given with no scaling, so 0.5 stays 0.5, and the caller decides which scale the
     * value uses.
     */
    private double insuranceFee;  // 保险费用（运费的百分比）
    private double insuranceRate; // 保费
    private double insurancePayment; // 保险金额
    /**
     * Set on its own and not computed from insuranceFee or insuranceRate.
     */
    private double insuranceActualFee; // 实际保险费用

    public double getInsuranceActualFee() {
        return insuranceActualFee;
    }

    public void setInsuranceActualFee(double insuranceActualFee) {
        this.insuranceActualFee = insuranceActualFee;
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

    public double getInsurancePayment() {
        return insurancePayment;
    }

    public void setInsurancePayment(double insurancePayment) {
        this.insurancePayment = insurancePayment;
    }

    @Override
    public String toString() {
        // Lists all eight fields and quotes the two strings, so a null name prints as 'null'
        // inside quotes.
        return "ComputeBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", insuranceFile='" + insuranceFile + '\'' +
                ", insuranceAmount=" + insuranceAmount +
                ", insuranceFee=" + insuranceFee +
                ", insuranceRate=" + insuranceRate +
                ", insurancePayment=" + insurancePayment +
                ", insuranceActualFee=" + insuranceActualFee +
                '}';
    }
}
