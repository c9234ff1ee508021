package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Stands in for Umeng push's UTrack (not on Maven Central): the service can't be had, so nothing is reported. */
public class UTrack {

    public static UTrack getInstance(Context context) {
        return new UTrack();
    }

    public void trackMsgDisplay(UMessage msg) {
    }
}
