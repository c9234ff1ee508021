package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Stands in for Umeng push's notification click handler (not on Maven Central): the app overrides what it handles. */
public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
