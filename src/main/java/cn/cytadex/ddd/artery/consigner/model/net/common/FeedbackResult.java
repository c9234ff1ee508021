/*
 * Adds a single Feedback, with its replies, as data to Result's action and state; data is null
 * until set.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * Result whose data is one feedback.
 */
public class FeedbackResult extends Result {

    private Feedback data;

    public Feedback getData() {
        return data;
    }

    public void setData(Feedback data) {
        this.data = data;
    }
}
