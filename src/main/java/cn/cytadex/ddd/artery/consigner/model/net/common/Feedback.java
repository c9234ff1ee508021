/*
 * Holds one feedback's text, its creation time and the list of FeedbackReply objects under it.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.Bean;

import java.util.ArrayList;

/**
 * One feedback with its replies.
 */
public class Feedback extends Bean {

    private String content;
    /**
     * Kept as a String, unlike the millisecond longs in Recording, so it is shown or parsed as the
     * text that was set.
     */
    private String createTime;
    /**
     * Null until set and returned by reference; a null list and an empty list are different
     * states.
     */
    private ArrayList<FeedbackReply> replyList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public ArrayList<FeedbackReply> getReplyList() {
        return replyList;
    }

    public void setReplyList(ArrayList<FeedbackReply> replyList) {
        this.replyList = replyList;
    }
}
