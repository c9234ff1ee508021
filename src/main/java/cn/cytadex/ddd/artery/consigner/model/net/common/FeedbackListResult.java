/*
 * Adds a list of Feedback objects as data to Result's action and state. The list is null until set
 * and is returned by reference.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

import java.util.ArrayList;

/**
 * Result whose data is the list of feedbacks.
 */
public class FeedbackListResult extends Result {

    private ArrayList<Feedback> data;

    public ArrayList<Feedback> getData() {
        return data;
    }

    public void setData(ArrayList<Feedback> data) {
        this.data = data;
    }
}
