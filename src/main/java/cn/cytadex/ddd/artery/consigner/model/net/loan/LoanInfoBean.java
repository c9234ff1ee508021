/*
 * Holds one cargo owner's loan terms and usage: ids, a term in days, a file reference, used and
 * total amounts, two rates, a status code and a balance kept as text. Every accessor stores and
 * returns values unchanged, and no method derives the balance from the used and total amounts.
 * Unset numbers read as 0 or 0.0, and unset strings read as null. LoanInfoResult carries one
 * instance as its data payload.
 */
package cn.cytadex.ddd.artery.consigner.model.net.loan;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * 货主贷款信息
 */
public class LoanInfoBean extends Bean {

    private int id;
    /**
     * Refers to the owner by a plain int, and no lookup or check is made here.
     */
    private int cargoOwnerId;
    private int loanDays;
    private String loanFile;
    private double loanUsed;
    private double loanAmount;
    private double loanRate;
    private double loanOverdueRate;
    /**
     * A raw integer code passed through unchanged, and the class defines no named values for it.
     */
    private int status;
    /**
     * A String, unlike the double loanUsed and loanAmount, so it is not derived from them here and
     * must be parsed before use in sums.
     */
    private String loanBalance;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCargoOwnerId() {
        return cargoOwnerId;
    }

    public void setCargoOwnerId(int cargoOwnerId) {
        this.cargoOwnerId = cargoOwnerId;
    }

    public int getLoanDays() {
        return loanDays;
    }

    public void setLoanDays(int loanDays) {
        this.loanDays = loanDays;
    }

    public String getLoanFile() {
        return loanFile;
    }

    public void setLoanFile(String loanFile) {
        this.loanFile = loanFile;
    }

    public double getLoanUsed() {
        return loanUsed;
    }

    public void setLoanUsed(double loanUsed) {
        this.loanUsed = loanUsed;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public double getLoanRate() {
        return loanRate;
    }

    public void setLoanRate(double loanRate) {
        this.loanRate = loanRate;
    }

    public double getLoanOverdueRate() {
        return loanOverdueRate;
    }

    public void setLoanOverdueRate(double loanOverdueRate) {
        this.loanOverdueRate = loanOverdueRate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLoanBalance() {
        return loanBalance;
    }

    public void setLoanBalance(String loanBalance) {
        this.loanBalance = loanBalance;
    }
}
