/*
 * Holds one reply's text and creation time, both as strings. createTime has the same String type
 * as Feedback.createTime, so a reply and its feedback can be handled alike.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * One reply to a feedback.
 */
public class FeedbackReply extends Bean {

    private String replyContent;
    private String createTime;

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
