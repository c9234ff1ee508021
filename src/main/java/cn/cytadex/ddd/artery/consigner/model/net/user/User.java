/*
 * Gathers the signed-in cargo owner's data in one flat bean: account and status, company and
 * invoice title, licence and identity papers, agreements, and two nested beans for check info and
 * loan account. Every field is read and written through a plain getter and setter with no checks,
 * copies or derived values, so a field that is never set stays null. Codes such as status, type
 * and sex are kept as text, and their meaning is left to callers.
 */
package cn.cytadex.ddd.artery.consigner.model.net.user;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * The signed-in cargo owner: account, company, invoice title, identity papers and agreements.
 */
public class User extends Bean {

    /**
     * Text id; compare with equals, not ==, since two equal ids may be different String objects.
     */
    private String id;
    private String name;
    /**
     * Account name as text, held apart from id and name.
     */
    private String userAccount;
    /**
     * Status code as text; this class does not limit it to any set of values.
     */
    private String userStatus;
    /**
     * Another text code; nothing here ties it to userStatus or to which company and invoice fields
     * are filled.
     */
    private String accountType;
    private String orderPicType;
    private String headPic;
    private String sex;
    /**
     * Phone number kept as text, so leading zeros and signs stay as given.
     */
    private String checkNotificationPhone;
    private String companyName;
    /**
     * The six companyInvoice fields form the invoice title; each is set alone, so a partly filled
     * title is possible.
     */
    private String companyInvoiceName;
    private String companyInvoiceNumber;
    private String companyInvoiceAddress;
    private String companyInvoicePhone;
    private String companyInvoiceBankName;
    /**
     * Bank card number as text, kept whole rather than as a number that could overflow or drop
     * leading zeros.
     */
    private String companyInvoiceBankCard;
    private String businessLicenceNumber;
    private String businessLicencePic;
    private String idCard;
    /**
     * Front and back pictures are separate fields, so one can be set while the other is still
     * null.
     */
    private String idCardFrontPic;
    private String idCardBackPic;
    /**
     * End time as text; no date is parsed here, so comparing it with today is up to callers.
     */
    private String idCardEndTime;
    private String idCardTimeType;
    /**
     * The two agreement fields are independent text values with no check between them.
     */
    private String frameworkAgreement;
    private String supplementalAgreement;
    /**
     * Nested bean; the getter returns the held object itself, so changes made to it show in this
     * User.
     */
    private CheckInfoBean checkInfo;
    /**
     * Held like checkInfo: null unless set, and returned as the same object.
     */
    private LoanAccountBean loanAccount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getOrderPicType() {
        return orderPicType;
    }

    public void setOrderPicType(String orderPicType) {
        this.orderPicType = orderPicType;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCheckNotificationPhone() {
        return checkNotificationPhone;
    }

    public void setCheckNotificationPhone(String checkNotificationPhone) {
        this.checkNotificationPhone = checkNotificationPhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyInvoiceName() {
        return companyInvoiceName;
    }

    public void setCompanyInvoiceName(String companyInvoiceName) {
        this.companyInvoiceName = companyInvoiceName;
    }

    public String getCompanyInvoiceNumber() {
        return companyInvoiceNumber;
    }

    public void setCompanyInvoiceNumber(String companyInvoiceNumber) {
        this.companyInvoiceNumber = companyInvoiceNumber;
    }

    public String getCompanyInvoiceAddress() {
        return companyInvoiceAddress;
    }

    public void setCompanyInvoiceAddress(String companyInvoiceAddress) {
        this.companyInvoiceAddress = companyInvoiceAddress;
    }

    public String getCompanyInvoicePhone() {
        return companyInvoicePhone;
    }

    public void setCompanyInvoicePhone(String companyInvoicePhone) {
        this.companyInvoicePhone = companyInvoicePhone;
    }

    public String getCompanyInvoiceBankName() {
        return companyInvoiceBankName;
    }

    public void setCompanyInvoiceBankName(String companyInvoiceBankName) {
        this.companyInvoiceBankName = companyInvoiceBankName;
    }

    public String getCompanyInvoiceBankCard() {
        return companyInvoiceBankCard;
    }

    public void setCompanyInvoiceBankCard(String companyInvoiceBankCard) {
        this.companyInvoiceBankCard = companyInvoiceBankCard;
    }

    public String getBusinessLicenceNumber() {
        return businessLicenceNumber;
    }

    public void setBusinessLicenceNumber(String businessLicenceNumber) {
        this.businessLicenceNumber = businessLicenceNumber;
    }

    public String getBusinessLicencePic() {
        return businessLicencePic;
    }

    public void setBusinessLicencePic(String businessLicencePic) {
        this.businessLicencePic = businessLicencePic;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardFrontPic() {
        return idCardFrontPic;
    }

    public void setIdCardFrontPic(String idCardFrontPic) {
        this.idCardFrontPic = idCardFrontPic;
    }

    public String getIdCardBackPic() {
        return idCardBackPic;
    }

    public void setIdCardBackPic(String idCardBackPic) {
        this.idCardBackPic = idCardBackPic;
    }

    public String getIdCardEndTime() {
        return idCardEndTime;
    }

    public void setIdCardEndTime(String idCardEndTime) {
        this.idCardEndTime = idCardEndTime;
    }

    public String getIdCardTimeType() {
        return idCardTimeType;
    }

    public void setIdCardTimeType(String idCardTimeType) {
        this.idCardTimeType = idCardTimeType;
    }

    public String getFrameworkAgreement() {
        return frameworkAgreement;
    }

    public void setFrameworkAgreement(String frameworkAgreement) {
        this.frameworkAgreement = frameworkAgreement;
    }

    public String getSupplementalAgreement() {
        return supplementalAgreement;
    }

    public void setSupplementalAgreement(String supplementalAgreement) {
        this.supplementalAgreement = supplementalAgreement;
    }

    public CheckInfoBean getCheckInfo() {
        return checkInfo;
    }

    public void setCheckInfo(CheckInfoBean checkInfo) {
        this.checkInfo = checkInfo;
    }

    public LoanAccountBean getLoanAccount() {
        return loanAccount;
    }

    public void setLoanAccount(LoanAccountBean loanAccount) {
        this.loanAccount = loanAccount;
    }
}
