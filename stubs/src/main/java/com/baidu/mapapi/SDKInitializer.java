package com.baidu.mapapi;

import android.content.Context;

/** Stands in for the Baidu map SDK (not on Maven Central): keeps the application context, which the map stand-ins load resources through. */
public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
