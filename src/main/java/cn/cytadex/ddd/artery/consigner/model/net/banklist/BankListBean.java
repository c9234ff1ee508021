/*
 * Holds one bank card entry as ten String fields: the account, its bank and branch, the cardholder
 * and the cardholder's identity card. Each field has a getter and setter pair. Setters store
 * whatever reference they get, null included, with no checks or trimming, and getters return it
 * unchanged, so any format rules fall to callers. No field depends on another, so they can be set
 * in any order.
 */
package cn.cytadex.ddd.artery.consigner.model.net.banklist;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * Every field is a String, card numbers and ids included, so leading zeros and long digit runs
 * survive as set, but numeric checks need parsing by the caller.
 */
public class BankListBean extends Bean {

    /**
     * 收款类型
     */
    private String collectionType;

    /**
     * 银行卡类型
     */
    private String bankCardType;

    /**
     * 支行名称
     */
    private String bankBranch;

    /**
     * 持卡人身份证号
     */
    private String  cardholderIdCard;

    /**
     * 持卡人身份证正面照
     */
    private String cardholderIdCardFrontPic;

    /**
     * 主键id
     */
    private String id;

    /**
     * 银行名称
     */
    private String  bankName;

    /**
     * 持卡人或者企业名称
     */
    private String  cardholder;

    /**
     * 银行卡
     */
    private String  bankCard;

    /**
     * 银行编码
     */
    private String  bankCode;

    /**
     * Returns null until setCollectionType has been called, because no default value is assigned
     * anywhere in this class.
     */
    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public String getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getCardholderIdCard() {
        return cardholderIdCard;
    }

    public void setCardholderIdCard(String cardholderIdCard) {
        this.cardholderIdCard = cardholderIdCard;
    }

    /**
     * Stores the photo as a String reference rather than image bytes; this class never loads or
     * checks it.
     */
    public String getCardholderIdCardFrontPic() {
        return cardholderIdCardFrontPic;
    }

    public void setCardholderIdCardFrontPic(String cardholderIdCardFrontPic) {
        this.cardholderIdCardFrontPic = cardholderIdCardFrontPic;
    }

    /**
     * This class defines no equals or hashCode of its own, so two beans with the same id are
     * compared as the inherited methods decide.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    @Override
    public String toString() {
        // Lists all ten fields, starting with id rather than in declaration order. A null field
        // prints as the word null inside quotes, so an unset id and an id holding the text null
        // both print as id='null'.
        return "BankListBean{" +
                "id='" + id + '\'' +
                ", bankName='" + bankName + '\'' +
                ", cardholder='" + cardholder + '\'' +
                ", bankCard='" + bankCard + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", collectionType='" + collectionType + '\'' +
                ", bankCardType='" + bankCardType + '\'' +
                ", bankBranch='" + bankBranch + '\'' +
                ", cardholderIdCard='" + cardholderIdCard + '\'' +
                ", cardholderIdCardFrontPic='" + cardholderIdCardFrontPic + '\'' +
                '}';
    }
}
