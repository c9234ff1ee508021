package cn.cytadex.ddd.artery.consigner.model.net.user;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * The check info of a user: the fields sent back at check.
 */
public class CheckInfoBean extends Bean {

    /**
     * The fields sent back, kept as one string. Null until set.
     */
    private String modifyField;

    public String getModifyField() {
        return modifyField;
    }

    public void setModifyField(String modifyField) {
        this.modifyField = modifyField;
    }
}
