/*
 * Serializable holder, through Bean, for a bank's open code and name, both plain strings that are
 * never checked.
 */
package cn.cytadex.ddd.artery.consigner.model;

public class Bank extends Bean {

    private String bankOpenCode;
    private String bankOpenName;

    public String getBankOpenCode() {
        return bankOpenCode;
    }

    public void setBankOpenCode(String bankOpenCode) {
        this.bankOpenCode = bankOpenCode;
    }

    public String getBankOpenName() {
        return bankOpenName;
    }

    public void setBankOpenName(String bankOpenName) {
        this.bankOpenName = bankOpenName;
    }

    @Override
    public String toString() {
        // Both values print inside single quotes, and an unset value shows as null rather than as
        // an empty string.
        return "Bank{" +
                "bankOpenCode='" + bankOpenCode + '\'' +
                ", bankOpenName='" + bankOpenName + '\'' +
                '}';
    }

}
