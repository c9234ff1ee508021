/*
 * Holds one loan account's ids, terms, amounts, rates and status as plain mutable fields, read and
 * written through matching getter and setter pairs with no checks and no derived values.
 */
package cn.cytadex.ddd.artery.consigner.model.net.user;

import cn.cytadex.ddd.artery.consigner.model.Bean;

public class LoanAccountBean extends Bean {

    /**
     * The int fields default to 0 and the double fields to 0.0 until set, so an unset field reads
     * as zero rather than as missing.
     */
    private int id;
    private int cargoOwnerId;
    private int loanDays;
    /**
     * Both string fields stay null until their setters run, and their getters then return null.
     */
    private String loanFile;
    private String notice;
    /**
     * No setter recomputes any other field, so each amount or rate reads back exactly as last set,
     * negative or zero values included.
     */
    private double loanUsed;
    private double loanAmount;
    private double loanRate;
    private double loanOverdueRate;
    private double loanBalance;
    /**
     * Kept as a raw int with no range check; any value set is returned unchanged.
     */
    private int status;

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

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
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

    public double getLoanBalance() {
        return loanBalance;
    }

    public void setLoanBalance(double loanBalance) {
        this.loanBalance = loanBalance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
