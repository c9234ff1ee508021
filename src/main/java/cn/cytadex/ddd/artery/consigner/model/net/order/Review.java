/*
 * Carries one review as four text fields with plain getters and setters, nothing checked or
 * converted on the way.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A review of a driver.
 */
public class Review extends Bean {

    private String senderIdName;
    private String content;
    /**
     * Text, not a number, so sorting or averaging ranks means parsing them first.
     */
    private String rank;
    /**
     * Also text; its date format is not checked here.
     */
    private String createTime;

    public String getSenderIdName() {
        return senderIdName;
    }

    public void setSenderIdName(String senderIdName) {
        this.senderIdName = senderIdName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
