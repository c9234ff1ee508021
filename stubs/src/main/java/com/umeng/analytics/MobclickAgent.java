package com.umeng.analytics;

import android.content.Context;

/** Stands in for Umeng analytics (not on Maven Central): the service can't be had, so nothing is recorded. */
public class MobclickAgent {

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void enableEncrypt(boolean enable) {
    }

    public static void openActivityDurationTrack(boolean open) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public enum EScenarioType {
        E_UM_NORMAL
    }
}
