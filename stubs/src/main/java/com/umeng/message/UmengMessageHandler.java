package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Stands in for Umeng push's message handler (not on Maven Central): the app overrides what it handles. */
public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** The notification to show for a message; null means the standard one. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
