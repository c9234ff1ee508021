package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** Stands in for the WeChat SDK's IWXAPI (not on Maven Central). */
public interface IWXAPI {

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
