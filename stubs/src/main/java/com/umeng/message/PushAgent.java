package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stands in for Umeng push (not on Maven Central): the service can't be had. Registering hands out
 * a device token made once per install; the handlers the app sets are kept, so a test can deliver
 * a message to them.
 */
public class PushAgent {

    private static PushAgent sInstance;

    private final Context mContext;
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;

    private PushAgent(Context context) {
        mContext = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new PushAgent(context.getApplicationContext());
        }
        return sInstance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void onAppStart() {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mNotificationClickHandler;
    }

    /** Registers this install, then answers the callback with its device token on the main thread. */
    public void enable(final IUmengRegisterCallback callback) {
        if (getRegistrationId().isEmpty()) {
            // A random UUID kept in these preferences, not a token from Umeng's servers, which
            // this stub never contacts.
            prefs().edit().putString("device_token", UUID.randomUUID().toString()).commit();
        }
        final String token = getRegistrationId();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onRegistered(token));
        }
    }

    /** The device token of this install, or "" before it registered. */
    public String getRegistrationId() {
        return prefs().getString("device_token", "");
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }
}
