/*
 * Holds one push message as three text fields, stored and returned unchanged.
 */
package cn.cytadex.ddd.artery.consigner.model.push;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A push message.
 */
public class PushMessage extends Bean {

    private String bizzType;
    /**
     * Note the lower-case t: the accessors are getPushtype and setPushtype, not getPushType.
     */
    private String pushtype;
    /**
     * The message text; nothing here parses it by bizzType.
     */
    private String context;

    public String getBizzType() {
        return bizzType;
    }

    public void setBizzType(String bizzType) {
        this.bizzType = bizzType;
    }

    public String getPushtype() {
        return pushtype;
    }

    public void setPushtype(String pushtype) {
        this.pushtype = pushtype;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
