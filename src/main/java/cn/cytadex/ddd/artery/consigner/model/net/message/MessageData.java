/*
 * Holds a list of Message items in activityList on top of what ResultData carries. The setter
 * stores the list reference as given, the list stays null until set, and toString prints it.
 */
package cn.cytadex.ddd.artery.consigner.model.net.message;

import cn.cytadex.ddd.artery.consigner.model.net.ResultData;

import java.util.ArrayList;

public class MessageData  extends ResultData {
    private ArrayList<Message> activityList;

    public ArrayList<Message> getActivityList() {
        return activityList;
    }

    public void setActivityList(ArrayList<Message> activityList) {
        this.activityList = activityList;
    }

    @Override
    public String toString() {
        return "MessageData{" +
                "activityList=" + activityList +
                '}';
    }
}
